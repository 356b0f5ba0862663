/*
 * Reacts to the end of a view's fade-in animation. Once the message container is fully opaque, it
 * enables the message view and posts a single impression report through the owning controller's
 * tracker. The controller's shownTracked flag is shared across listeners for the same controller.
 */
package app.melvalor.core;

import android.animation.Animator;

import com.melvalor.android.internal.util.SafetyUtil;

import app.util.LogUtil;

/**
 * A listener to enable views and report them shown only when no longer transparent.
 */
public final class FadeInListener implements android.animation.Animator.AnimatorListener {
    public final InAppMessageController.MessageView message;

    public FadeInListener(InAppMessageController.MessageView message) {
        this.message = message;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // The alpha must be exactly 1. If the animation ends at any lower alpha, the view stays
        // disabled and no impression is sent.
        if (message.container.getAlpha() == 1.f) {
            LogUtil.log(3000, "InAppMessage", null, "View enabled");
            // to handle tap as click, not tap-outside
            message.setEnabled(true);
            // reported once per message
            InAppMessageController owner = message.controllerRef();
            // The flag is checked and set before the task is posted, so later fade-ins for the
            // same controller skip the report.
            if (!owner.shownTracked) {
                owner.shownTracked = true;
                ContextTracker contextTracker = owner.analytics;
                SafetyUtil.runOnUiThread(new ImpressionTask(contextTracker, owner.message));
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }
}
