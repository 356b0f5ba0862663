/*
 * Records an impression of a campaign as a stat array tagged "i" through trackStats. Unlike clicks
 * and dismissals there is no control-group check, which lets ShowCampaignTask count impressions
 * for control-group users it does not render.
 */
package app.melvalor.core;

import com.melvalor.android.internal.util.SafetyUtil;

import app.melvalor.campaign.Campaignable;
import app.util.LogUtil;

import org.json.JSONArray;

public final class ImpressionTask extends SafetyUtil.SafeRunnable {
    public final ContextTracker tracker;
    public final Campaignable campaign;

    public ImpressionTask(ContextTracker tracker, Campaign.InternalCampaign campaign) {
        this.tracker = tracker;
        this.campaign = campaign;
    }

    @Override
    public final void runSafely() {
        if (((SdkCore) tracker.stateProvider.get()).isInactive()) {
            return;
        }

        JSONArray stats = Campaign.toEventArray(campaign, "i");
        Campaign details = (Campaign) campaign;
        LogUtil.log(3000, "Context", null, "[", tracker.contextId, "] Tracking impression for campaign [", details.campaignName, ":", details.campaignId, "]");
        // Makes sure the context has a dispatcher entry before the event is queued.
        tracker.registerContext();
        tracker.trackStats(stats, details.test);
    }
}
