/*
 * Applies each frame of a float ValueAnimator to the object it was built for. Kind 0 sets the
 * alpha of a ClearTextEndIconDelegate's end icon view. Any other kind passes a WebViewActivity and
 * the animator to WebViewActivity$loadURL$2.handleAnimationUpdate.
 */
package app.ui.widgets;

import android.animation.ValueAnimator;

import com.pk.shared.activity.WebViewActivity;
import com.pk.shared.activity.WebViewActivity$loadURL$2;

public final class AlphaAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public AlphaAnimatorUpdater(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (kind) {
            case 0: {
                // The target must have the type its kind expects, or this cast throws
                // ClassCastException on the first frame.
                EndIconDelegate delegate = (ClearTextEndIconDelegate) target;
                float alpha = (Float) valueAnimator.getAnimatedValue();
                delegate.endIconView.setAlpha(alpha);
                break;
            }
            default:
                WebViewActivity$loadURL$2.handleAnimationUpdate((WebViewActivity) target, valueAnimator);
                break;
        }
    }
}
