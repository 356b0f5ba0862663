/*
 * Forwards each frame of a value animation to one of two static update handlers, chosen by a fixed
 * integer, with the captured target cast to the handler's view type.
 */
package com.pk.feature.locations;

import android.animation.ValueAnimator;

import com.pk.shared.view.TabIndicatorView;

public final class LocationsAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int selector;
    public final Object target;

    public LocationsAnimatorListener(final Object target, final int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        // selector picks which view receives the animation frame
        switch(selector) {
            case 0:
                LocationsMapFragment.updateMapPaddingForCardIn((LocationsMapFragment) this.target, valueAnimator);
                break;
            default:
                TabIndicatorView.onCenterAnimationUpdate((TabIndicatorView) this.target, valueAnimator);
                break;
        }
    }
}
