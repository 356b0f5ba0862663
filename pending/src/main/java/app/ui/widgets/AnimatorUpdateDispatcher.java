/*
 * Routes each frame of a ValueAnimator to a target chosen by kind. Kind 0 scales a
 * ClearTextEndIconDelegate's end icon, 1 passes a View and the animator to AnimationExtension, and
 * every other kind goes to CircleProgressGraph. The target's type must match its kind, because
 * each branch casts it.
 */
package app.ui.widgets;

import android.animation.ValueAnimator;
import android.view.View;

import com.pk.shared.extension.AnimationExtension;
import com.pk.shared.view.CircleProgressGraph;

public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public AnimatorUpdateDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (kind) {
            case 0: {
                EndIconDelegate delegate = (ClearTextEndIconDelegate) target;
                float scale = (Float) valueAnimator.getAnimatedValue();
                View endIconView = delegate.endIconView;
                // One value drives both axes, so the icon grows evenly, for example from 0.8 to
                // 1.0 during the show animation.
                endIconView.setScaleX(scale);
                endIconView.setScaleY(scale);
                break;
            }
            case 1:
                AnimationExtension.handleAnimationUpdate((View) target, valueAnimator);
                break;
            default:
                CircleProgressGraph.handleAnimationUpdate((CircleProgressGraph) target, valueAnimator);
                break;
        }
    }
}
