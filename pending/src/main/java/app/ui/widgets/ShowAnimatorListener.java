/*
 * Calls the owner's endLayout.g(true) when the show animator set starts, pairing with the g(false)
 * that is sent when a hide ends.
 */
package app.ui.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class ShowAnimatorListener extends AnimatorListenerAdapter {
    public final ClearTextEndIconDelegate owner;

    public ShowAnimatorListener(ClearTextEndIconDelegate owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        owner.endLayout.g(true);
    }
}
