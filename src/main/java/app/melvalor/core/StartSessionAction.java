/*
 * Validates a client configuration and starts the session with it on the main thread. Start is
 * ignored before SDK initialization or when the session is already started. Every invalid key is
 * collected and logged together, and any invalid key rejects the whole start. If the new account
 * or dataset differs from the stored client layer, a reset is posted. The config is then stored as
 * layer 1 and applied.
 */
package app.melvalor.core;

import androidx.annotation.MainThread;

import com.melvalor.android.internal.util.SafetyUtil;

import app.util.JsonUtil;
import app.util.LogUtil;
import app.util.StringUtil;

import java.util.ArrayList;

import org.json.JSONObject;

public final class StartSessionAction extends SafetyUtil.SafeRunnable {
    public final SdkCore session;

    public final JSONObject clientConfig;

    public StartSessionAction(SdkCore sdkCore, JSONObject clientConfig) {
        this.session = sdkCore;
        this.clientConfig = clientConfig;
    }

    @MainThread
    @Override
    public final void runSafely() {
        SafetyUtil.assertMainThread();
        if (!SdkCore.sInitialized) {
            return;
        }
        // 1. required for start
        if (session.started) {
            LogUtil.log(2000, "a",
                    null, "Ignoring start request, already started");
            return;
        }

        // Validate Json Keys and reject start request if invalid
        ArrayList<String> invalidKeys = new ArrayList<>();
        // Only account and dataset are required. They must be present, non-empty strings.
        if (!StringUtil.isNotEmpty((String) JsonUtil.getTypedValue(String.class, "account", clientConfig))) {
            invalidKeys.add("account");
        }
        if (!StringUtil.isNotEmpty((String) JsonUtil.getTypedValue(String.class, "dataset", clientConfig))) {
            invalidKeys.add("dataset");
        }
        String protocol = (String) JsonUtil.getTypedValue(String.class, "protocol", clientConfig);
        // Optional keys are checked only when present. For example, "protocol": "ftp" is rejected,
        // while a missing protocol passes.
        if (JsonUtil.getValue(clientConfig, "protocol") != null && !"https".equals(protocol) && !"http".equals(protocol)) {
            invalidKeys.add("protocol");
        }
        String domain = (String) JsonUtil.getTypedValue(String.class, "domain", clientConfig);
        if (JsonUtil.getValue(clientConfig, "domain") != null && !StringUtil.isNotEmpty(domain)) {
            invalidKeys.add("domain");
        }
        Integer port = (Integer) JsonUtil.getTypedValue(Integer.class, "port", clientConfig);
        // A port key that is present but does not read back as an Integer is invalid.
        if (JsonUtil.getValue(clientConfig, "port") != null && port == null) {
            invalidKeys.add("port");
        }
        Boolean useCdn = (Boolean) JsonUtil.getTypedValue(Boolean.class, "useCDN", clientConfig);
        if (JsonUtil.getValue(clientConfig, "useCDN") != null && useCdn == null) {
            invalidKeys.add("useCDN");
        }
        Boolean usePush = (Boolean) JsonUtil.getTypedValue(Boolean.class, "usePushNotifications", clientConfig);
        if (JsonUtil.getValue(clientConfig, "usePushNotifications") != null && usePush == null) {
            invalidKeys.add("usePushNotifications");
        }
        // On rejection started stays false, so a corrected configuration can be sent later.
        if (!invalidKeys.isEmpty()) {
            LogUtil.log(1000, "Config", null, "Invalid keys: ", invalidKeys.toString());
            LogUtil.log(1000, "a",
                    null, "Cannot start, invalid client configuration: ", clientConfig.toString());
            return;
        }
        session.started = true;
        JSONObject oldClientConfig = session.config.layers[1];
        String dataset = (String) JsonUtil.getTypedValue(String.class, "dataset", clientConfig);
        String account = (String) JsonUtil.getTypedValue(String.class, "account", clientConfig);
        String oldDataset = (String) JsonUtil.getTypedValue(String.class, "dataset", oldClientConfig);
        String oldAccount = (String) JsonUtil.getTypedValue(String.class, "account", oldClientConfig);
        // A null old value, as on a first start, never triggers clearing. For example, an old
        // account "a" and a new account "b" triggers a reset, and so does a changed dataset.
        final boolean contextClearingRequired =
                oldDataset != null && !oldDataset.equals(dataset) || oldAccount != null && !oldAccount.equals(account);
        // 2. optional for start
        if (contextClearingRequired) {
            LogUtil.log(2000, "Config",
                    null, "Will require reset to update from old client configuration: ",
                    oldClientConfig.toString());
            SafetyUtil.runOnUiThread(new ResetSessionAction(session));
            session.started = true;
        }
        LogUtil.log(3000, "a",
                null, "Starting with client configuration: ", clientConfig.toString());
        // The new config replaces layer 1 before applyConfig runs, so applyConfig sees it.
        session.config.replaceLayer(clientConfig, 1);

        session.applyConfig();
    }
}
