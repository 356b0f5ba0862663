/*
 * Stops the session on the main thread. It clears the started flag and pauses. If the session had
 * been started, it writes the event queue to persistence. It then drops every campaign held in
 * each context of the campaign dispatcher and clears any test campaign.
 */
package app.melvalor.core;

import androidx.annotation.MainThread;

import com.melvalor.android.internal.util.SafetyUtil;

import app.util.LogUtil;
import app.util.Persistence;

import java.util.Collection;
import java.util.HashMap;

public final class StopSessionAction extends SafetyUtil.SafeRunnable {
    public final SdkCore session;

    public StopSessionAction(SdkCore sdkCore, boolean clearState) {
        this.session = sdkCore;
    }

    @MainThread
    @Override
    public final void runSafely() {
        SafetyUtil.assertMainThread();
        LogUtil.log(2000, "a", null, "Stopping");
        // started is captured before it is cleared, so events are persisted only when the session
        // was actually running.
        final boolean started = session.started;
        session.started = false;
        session.pause();
        if (started) {
            EventQueue eventQueue = session.eventQueue;
            if (eventQueue != null) {
                SafetyUtil.assertMainThread();
                Persistence.write("Melvalor-events", eventQueue.queue.toString());
            }
        }

        // drop campaigns held for every context
        CampaignDispatcher campaignDispatcher = session.campaignDispatcher;
        SafetyUtil.assertMainThread();
        HashMap<String, CampaignDispatcher.ContextEntry> contextStates = campaignDispatcher.contexts;
        // Only slots whose campaign is set are counted and cleared. A count of zero logs nothing
        // for that context.
        for (String contextId : contextStates.keySet()) {
            CampaignDispatcher.ContextEntry state = contextStates.get(contextId);
            if (state == null) {
                continue;
            }
            int cleared = 0;
            for (CampaignDispatcher.HeldCampaign slot
                    : (Collection<CampaignDispatcher.HeldCampaign>) state.heldCampaigns.values()) {
                if (slot.campaign == null) {
                    continue;
                }
                cleared++;
                slot.campaign = null;
            }
            if (cleared > 0) {
                LogUtil.log(4000, "CampaignDispatcher", null, "Clear ", String.valueOf(cleared),
                        " campaigns held, contextId ", contextId);
            }
        }

        // Passing null with true applies no test campaign.
        SdkCore.applyTestCampaign(session, null, true);
    }
}
