/*
 * Records a dismissal of a campaign as a stat event for one context tracker. When run, it does
 * nothing while the session is inactive and skips users in the campaign's control group. Otherwise
 * it converts the campaign into a stat array tagged "d" and passes it to trackStats, marked as
 * test when the campaign's test flag is set.
 */
package app.melvalor.core;

import com.melvalor.android.internal.util.SafetyUtil;

import app.melvalor.campaign.Campaignable;
import app.util.LogUtil;

import org.json.JSONArray;

public final class DismissalTask extends SafetyUtil.SafeRunnable {
    public final ContextTracker tracker;
    public final Campaignable campaign;

    public DismissalTask(ContextTracker tracker, Campaign.InternalCampaign campaign) {
        this.tracker = tracker;
        this.campaign = campaign;
    }

    @Override
    public final void runSafely() {
        if (((SdkCore) tracker.stateProvider.get()).isInactive()) {
            return;
        }

        // The constructor only accepts an InternalCampaign, so this cast holds for every instance.
        Campaign details = (Campaign) campaign;
        if (details.controlGroup) {
            LogUtil.log(1000, "Context", null, "[", tracker.contextId, "] Ignoring invalid dismissal for user in control group on campaign [", details.campaignName, ":", details.campaignId, "]");
            return;
        }

        JSONArray stats = Campaign.toEventArray(campaign, "d");
        LogUtil.log(3000, "Context", null, "[", tracker.contextId, "] Tracking dismissal for campaign [", details.campaignName, ":", details.campaignId, "]");
        // Makes sure the context has a dispatcher entry before the event is queued.
        tracker.registerContext();
        tracker.trackStats(stats, details.test);
    }
}
