/*
 * Calls the owner's endLayout.g(false) when the hide fade ends, including when the hide is
 * cancelled, because cancelling also delivers the end callback.
 */
package app.ui.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class HideAnimatorListener extends AnimatorListenerAdapter {
    public final ClearTextEndIconDelegate owner;

    public HideAnimatorListener(ClearTextEndIconDelegate owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        owner.endLayout.g(false);
    }
}
