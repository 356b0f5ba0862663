/*
 * Runnable that asks the session's push token updater to send the current token.
 */
package app.melvalor.core;

import com.melvalor.android.internal.util.SafetyUtil;

/**
 * Sends the current push token.
 */
public final class RefreshTokenAction extends SafetyUtil.SafeRunnable {
    public final SdkCore session;

    public RefreshTokenAction(SdkCore sdkCore) {
        session = sdkCore;
    }

    @Override
    public final void runSafely() {
        session.pushTokenUpdater.sendPushTokenUpdate();
    }
}
