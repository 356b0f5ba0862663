package app.melvalor.core;

import com.melvalor.android.internal.util.SafetyUtil;

import app.melvalor.campaign.Campaignable;
import app.util.LogUtil;

public final class ShowCampaignTask extends SafetyUtil.SafeRunnable {
    public final MessageUiManager manager;
    public final Campaignable campaign;

    public ShowCampaignTask(MessageUiManager manager, Campaign campaign) {
        this.manager = manager;
        this.campaign = campaign;
    }

    @Override
    public final void runSafely() {

        InAppMessageController _this;
        // Only internal campaigns are rendered. Other campaign types are logged and ignored.
        if (campaign instanceof Campaign.InternalCampaign) {
            //if a message is already being shown, replace it only if different campaign
            final Campaign.InternalCampaign message = (Campaign.InternalCampaign) campaign;
            SafetyUtil.assertMainThread();
            InAppMessageController current = manager.inAppMessage;
            // An equal campaign is ignored whether it is already shown or still pending.
            if (message.equals(current == null ? null : current.message)) {
                //already showing or pending
                LogUtil.log(4000, "UIManager", null, "Ignoring equivalent InAppMessage [", message.campaignId, ":", message.experienceId, ":", message.id, "], already showing or will show");
                return;
            }
            _this = new InAppMessageController(message);

        } else {
            LogUtil.log(2000, "UIManager", null, "Ignoring unexpected campaign: ", ((Campaign) campaign).json.toString());
            return;
        }

        MessageUiManager uiManager = manager;
        SafetyUtil.assertMainThread();
        // Without a context, or while hidden, the campaign is dropped and no impression is
        // recorded.
        if (uiManager.context == null || !uiManager.showing) {
            return;
        }

        // Control-group users get an impression recorded but see nothing, which keeps the
        // statistics comparable.
        if (_this.message.controlGroup) {
            LogUtil.log(3000, "UIManager", null, "Tracking impression but not rendering, control group, InAppMessage [",
                    _this.message.campaignId, ":", _this.message.experienceId, ":", _this.message.id, "]");

            ContextTracker tracker = uiManager.contextTracker;
            SafetyUtil.runOnUiThread(new ImpressionTask(tracker, _this.message));
        } else {
            //remove existing message
            InAppMessageController existing = uiManager.inAppMessage;
            if (existing != null) {
                SafetyUtil.assertMainThread();
                if (existing.view != null) {
                    // Any previous message is dismissed before the new one is installed, so only
                    // one is tracked at a time.
                    InAppMessageController.MessageView.dismiss(existing.view, true);
                    existing.view = null;
                }
                uiManager.inAppMessage = null;
            }

            uiManager.inAppMessage = _this;
            _this.show();
        }
    }
}
