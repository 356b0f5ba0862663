/*
 * Shared 250 ms view animations built on ViewPropertyAnimator and ValueAnimator. Fades change
 * alpha, grow and shrink animate height through ExpandHeightUpdateListener, and growAndShrink
 * chains two scale animations.
 */
package com.synevo.util

import android.animation.ValueAnimator
import android.view.View
import papyrus.util.ExpandHeightUpdateListener

/**
 * Short view animations: fades, and height changes.
 */
object Animations {
    private const val DURATION = 250L

    fun fadeIn(view: View) {
        // Starting at alpha 0 makes the fade run from transparent even when the view was already
        // showing.
        view.alpha = 0f
        view.visibility = View.VISIBLE
        view.animate().alpha(1f).setDuration(DURATION).start()
    }

    fun fadeOut(view: View, endAction: () -> Unit) {
        // Visibility isn't changed here; endAction runs once alpha reaches 0, and the caller can
        // hide or remove the view there.
        view.animate().alpha(0f).setDuration(DURATION).withEndAction(endAction).start()
    }

    /**
     * Animates the height from its current value to the given one.
     */
    fun grow(view: View, height: Int) {
        ValueAnimator.ofInt(view.height, height).apply {
            addUpdateListener(ExpandHeightUpdateListener(view))
            duration = DURATION
        }.start()
    }

    fun shrink(view: View) = grow(view, 0)

    /**
     * Scales the view up a little and back, to draw the eye to it.
     */
    fun growAndShrink(view: View) {
        // Two halves of 125 ms each, 1.0 to 1.2 and back again, so the whole pulse takes the usual
        // 250 ms.
        view.animate().scaleX(1.2f).scaleY(1.2f).setDuration(DURATION / 2).withEndAction {
            view.animate().scaleX(1f).scaleY(1f).setDuration(DURATION / 2).start()
        }.start()
    }
}
