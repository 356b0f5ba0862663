/*
 * Displays an in-app campaign through a MessageUiManager, and handles only InternalCampaign
 * instances. A campaign equal to the current message is ignored; otherwise a new controller is
 * built, but nothing further happens unless the manager has a context and showing is true.
 * Control-group campaigns are not rendered: an ImpressionTask is posted for them and the current
 * message stays. Any other campaign replaces the existing message.
 */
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

        InAppMessageController controller;
        if (campaign instanceof Campaign.InternalCampaign) {
            //if a message is already being shown, replace it only if different campaign
            final Campaign.InternalCampaign message = (Campaign.InternalCampaign) campaign;
            SafetyUtil.assertMainThread();
            InAppMessageController current = manager.inAppMessage;
            // Compares with the current controller's message, or with null when there is none.
            if (message.equals(current == null ? null : current.message)) {
                //already showing or pending
                LogUtil.log(4000, "UIManager", null, "Ignoring equivalent InAppMessage [", message.campaignId, ":", message.experienceId, ":", message.id, "], already showing or will show");
                return;
            }
            controller = new InAppMessageController(message);

        } else {
            LogUtil.log(2000, "UIManager", null, "Ignoring unexpected campaign: ", ((Campaign) campaign).json.toString());
            return;
        }

        SafetyUtil.assertMainThread();
        // This check comes after the controller is built, so a campaign that arrives while hidden
        // is dropped, not queued.
        if (manager.context == null || !manager.showing) {
            return;
        }

        if (controller.message.controlGroup) {
            LogUtil.log(3000, "UIManager", null, "Tracking impression but not rendering, control group, InAppMessage [",
                    controller.message.campaignId, ":", controller.message.experienceId, ":", controller.message.id, "]");

            ContextTracker tracker = manager.contextTracker;
            SafetyUtil.runOnUiThread(new ImpressionTask(tracker, controller.message));
        } else {
            //remove existing message
            InAppMessageController existing = manager.inAppMessage;
            if (existing != null) {
                SafetyUtil.assertMainThread();
                if (existing.view != null) {
                    InAppMessageController.MessageView.dismiss(existing.view, true);
                    existing.view = null;
                }
                manager.inAppMessage = null;
            }

            // Stored before show, so a later task treats it as current and ignores an equal
            // campaign.
            manager.inAppMessage = controller;
            controller.show();
        }
    }
}
