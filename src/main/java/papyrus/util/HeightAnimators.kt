/*
 * Listeners that drive a view's height from a ValueAnimator. One writes each animated value into
 * the layout params, and the other restores WRAP_CONTENT when an expansion ends. Collapsing reuses
 * the update listener under another name, since it only copies values.
 */
package papyrus.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

/**
 * Sets the view's height to the animated Int value (expanding or collapsing).
 */
class ExpandHeightUpdateListener(private val view: View) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must produce Ints, as ValueAnimator.ofInt does, or the cast throws
        // ClassCastException. Reassigning layoutParams requests a new layout, so the height change
        // shows on every frame.
        view.layoutParams = view.layoutParams.apply { height = animation.animatedValue as Int }
    }
}

/**
 * Once expanded, the view goes back to WRAP_CONTENT so later content changes resize it.
 */
class ExpandEndListener(private val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.layoutParams = view.layoutParams.apply { height = ViewGroup.LayoutParams.WRAP_CONTENT }
    }
}

typealias CollapseHeightUpdateListener = ExpandHeightUpdateListener
