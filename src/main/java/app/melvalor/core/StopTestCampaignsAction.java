/*
 * Cancels the pending test campaign timer, clears the test experience id and tells the user that
 * test campaigns are off.
 */
package app.melvalor.core;

import androidx.annotation.MainThread;

import com.melvalor.android.internal.util.SafetyUtil;

public final class StopTestCampaignsAction extends SafetyUtil.SafeRunnable {
    public final SdkCore session;

    public StopTestCampaignsAction(SdkCore sdkCore) {
        this.session = sdkCore;
    }

    @MainThread
    @Override
    public final void runSafely() {
        SafetyUtil.assertMainThread();
        SafetyUtil.DelayedRunnable testTimer = session.testTimer;
        // Without a timer no test campaign is active, so the method returns without showing a
        // message.
        if (testTimer == null) {
            return;
        }
        testTimer.cancel();
        session.testTimer = null;
        session.testExperienceId = null;
        // message for user
        String warning = "No longer including any test campaigns.  Reopen URL to start again.";
        session.messageUiManager.showTestMessage(warning);
    }
}
