/*
 * Stops the session and then rebuilds its runtime state on the main thread. It clears the config
 * layers, keeping only the anonymous id. It then rebinds each session component to the shared
 * instances from ServiceLocator: network monitor, request manager, message UI, push token updater
 * and campaigns. Finally it rewires listeners.
 */
package app.melvalor.core;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.annotation.MainThread;

import com.melvalor.android.internal.util.SafetyUtil;

import app.util.HostAppUtil;
import app.util.JsonUtil;
import app.util.LogUtil;
import app.util.Persistence;
import app.util.ReservedKeys;

import java.util.Set;

import org.json.JSONObject;

/**
 * Stops the session and resets its state and components.
 */
public final class ResetSessionAction extends SafetyUtil.SafeRunnable {
    public final SdkCore session;

    public final boolean clearClientConfig;

    public ResetSessionAction(SdkCore sdkCore) {
        this.session = sdkCore;
        this.clearClientConfig = false;
    }

    @MainThread
    @Override
    public final void runSafely() {
        // 0. prepare
        SafetyUtil.assertMainThread();
        // The stop is posted rather than run inline, so it carries the same clearClientConfig flag
        // to StopSessionAction.
        SafetyUtil.runOnUiThread(new StopSessionAction(session, clearClientConfig));

        // 1. clear runtime state
        LogUtil.log(2000, "a", null, "Resetting");
        // Clearing launched and the pending config request id means a later start begins as a
        // first launch.
        session.launched = false;
        session.pendingConfigRequestId = null;
        // loads ReservedKeys
        Set<String> reservedKeys = ReservedKeys.idTypeKeys;

        // 2. clear identifiers and data
        if (clearClientConfig) {
            session.userId = null;
            session.companyId = null;
            session.contextData = new JSONObject();
            // With the flag set, drops the user and company ids and context data and resets the minimum log
            // level, to 2000 for a debuggable app and 0 otherwise.
            LogUtil.minLogLevel = !HostAppUtil.isAppDebuggable() ? 0 : 2000;
        }

        // 3. clear config layers
        Config config = session.config;
        SafetyUtil.assertMainThread();
        JSONObject[] layers = config.layers;
        // Layers 1 to 4 are replaced and layer 0 is left as is. Layer 1 holds the client
        // configuration that StartSessionAction stores, so after a reset the next start compares
        // against an empty layer.
        layers[4] = new JSONObject();
        layers[3] = new JSONObject();
        layers[2] = new JSONObject();
        layers[1] = new JSONObject();
        SafetyUtil.assertMainThread();
        // The persisted config is deleted first. The anonymous id is then written into the fresh
        // layer 2 and saved, so it survives the reset.
        Persistence.delete("Melvalor-config");
        JsonUtil.putValue(layers[2], "__anonId", config.anonId);
        config.save();

        if (session.appState != null) {
            session.appState.init();
        }
        ConnectivityMonitor networkMonitor = session.networkMonitor;
        if (networkMonitor != null) {
            Context oldContext = networkMonitor.context;
            // The receiver is unregistered only when both an old context and a receiver exist.
            // Connectivity is then reported as unknown with null before the monitor rebinds.
            if (oldContext != null) {
                ConnectivityMonitor.ConnectivityReceiver receiver = networkMonitor.receiver;
                if (receiver != null) {
                    oldContext.unregisterReceiver(receiver);
                    networkMonitor.receiver = null;
                    networkMonitor.updateConnected(null);
                }
            }
            networkMonitor.connectivityManager = null;
            Context context = ServiceLocator.getContext();
            networkMonitor.context = context;
            // With no application context set, the monitor ends with a null context and a null
            // ConnectivityManager.
            networkMonitor.connectivityManager = context != null
                    ? (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE) : null;
        }
        if (session.requestManager != null) {
            // The request manager picks up the shared Config before reloading its URLs, because
            // loadUrls reads from that config.
            session.requestManager.config = ServiceLocator.getConfig();
            session.requestManager.loadUrls();
        }
        if (session.eventQueue != null) {
            session.eventQueue.reset();
        }

        // 4. clear view state
        MessageUiManager messageUiManager = session.messageUiManager;
        if (messageUiManager != null) {
            SafetyUtil.assertMainThread();
            // Any visible alert is dismissed before showing is cleared, so the flag matches the
            // screen.
            messageUiManager.dismissAlert();
            messageUiManager.showing = false;
            messageUiManager.context = ServiceLocator.getContext();
            messageUiManager.config = ServiceLocator.getConfig();
            messageUiManager.contextTracker = ServiceLocator.getGlobalLog();
        }
        if (session.analytics != null) {
            session.analytics.reset();
        }
        PushTokenUpdater pushTokenUpdater = session.pushTokenUpdater;
        if (pushTokenUpdater != null) {
            SafetyUtil.assertMainThread();
            pushTokenUpdater.config = ServiceLocator.getConfig();
            pushTokenUpdater.tracker = ServiceLocator.getEvents();
        }

        // 5. clear campaigns
        if (session.campaignDispatcher != null) {
            session.campaignDispatcher.loadConfig();
        }
        Screen.resetAll();

        // 6. restart
        session.wireListeners();
    }
}
