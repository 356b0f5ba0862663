/*
 * Accepts a new push token on the main thread and sends it only when it differs from the current
 * one.
 */
package app.melvalor.core;

import androidx.annotation.MainThread;

import com.melvalor.android.internal.util.SafetyUtil;

import app.util.LogUtil;
import app.util.StringUtil;

public final class SetPushTokenAction extends SafetyUtil.SafeRunnable {
    public final PushTokenUpdater pushTokenUpdater;
    public final String token;

    public SetPushTokenAction(PushTokenUpdater pushTokenUpdater, String token) {
        this.pushTokenUpdater = pushTokenUpdater;
        this.token = token;
    }

    @MainThread
    @Override
    public final void runSafely() {
        SafetyUtil.assertMainThread();
        // When the updater is not pending, every token is dropped without being stored.
        if (!pushTokenUpdater.pending) {
            // push tokens not enabled
            return;
        }
        String token = this.token;
        // Empty tokens and the two literal placeholder values are ignored without changing state.
        if (StringUtil.isNotEmpty(token) && !token.equals("MESSENGER") && !token.equals("AP")) {
            if (token.equals(pushTokenUpdater.token)) {
                return;
            }
            // The old token is kept in previous before being overwritten. Sending the same token
            // twice returns at the equality check above.
            pushTokenUpdater.previous = pushTokenUpdater.token;
            pushTokenUpdater.token = token;
            // only a short prefix of the token is logged
            LogUtil.log(3000, "e0", null,
                    "Accepting token: " + token.substring(0, Math.min(token.length(), 4)) + "...");
            pushTokenUpdater.sendPushTokenUpdate();
        }
    }
}
