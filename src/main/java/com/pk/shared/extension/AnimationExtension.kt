/*
 * Provides one-call Android view animations: fades, a scale pulse, bottom-edge slides, text-size
 * tweens and height grow or shrink. The fade and slide helpers use the view's ViewPropertyAnimator
 * and switch visibility, to VISIBLE at the start of showing and to GONE at the end of hiding. The
 * height helpers run a ValueAnimator and rewrite layoutParams.height on every frame. grow without
 * a target height first asks resolveViewHeight for the view's natural height.
 */
package com.pk.shared.extension

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

object AnimationExtension {

    /**
     * Read from system Resources when the object initializes, so slides use the screen height
     * captured at that moment.
     */
    private var screenHeight = Resources.getSystem().displayMetrics.heightPixels

    init {
        screenHeight = Resources.getSystem().displayMetrics.heightPixels
    }

    /**
     * A null view does nothing. Alpha is not reset to 0 first, so a view already at full alpha
     * simply becomes visible.
     */
    fun fadeIn(view: View?) {
        view?.animate()
            ?.alpha(1f)
            ?.setDuration(500)
            ?.withStartAction { view.visibility = View.VISIBLE }
            ?.start()
    }

    /**
     * Waits delay milliseconds, fades over 500 ms, then sets GONE so the view stops taking layout
     * space.
     */
    fun fadeOut(view: View, delay: Int) {
        view.animate()
            .alpha(0f)
            .setDuration(500)
            .setStartDelay(delay.toLong())
            .withEndAction { view.visibility = View.GONE }
            .start()
    }

    /**
     * Scales up to 1.5x over 500 ms after the delay; the end action then scales back to 1x over
     * another 500 ms, giving about 1000 ms plus delay in total.
     */
    fun growAndShrink(view: View, delay: Int) {
        view.animate()
            .scaleX(1.5f)
            .scaleY(1.5f)
            .setStartDelay(delay.toLong())
            .setDuration(500)
            .withEndAction {
                view.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(500)
                    .start()
            }
            .start()
    }

    fun slideInBottom(view: View?) {
        // Pushing the view down by the full screen height starts it off-screen below, so the
        // animation to 0 slides it up into place.
        view?.let { it.translationY = screenHeight.toFloat() }
        view?.animate()
            ?.translationY(0f)
            ?.withStartAction { view.visibility = View.VISIBLE }
            ?.start()
    }

    /**
     * Mirrors slideInBottom: it moves the view down by the screen height and hides it once it is
     * off-screen.
     */
    fun slideOffBottom(view: View?, delay: Int) {
        view?.animate()
            ?.setStartDelay(delay.toLong())
            ?.translationY(screenHeight.toFloat())
            ?.withEndAction { view.visibility = View.GONE }
            ?.start()
    }

    /**
     * The text size animates from the second argument to the third over a fixed 200 ms. For
     * example, (tv, 14f, 20f) tweens from 14 to 20 in setTextSize's default sp units.
     */
    fun animateFontSize(textView: TextView, scale: Float, duration: Float) {
        val animator: ValueAnimator = ValueAnimator.ofFloat(scale, duration)
        animator.setDuration(200)

        animator.addUpdateListener { valueAnimator ->
            val value: Float = valueAnimator.getAnimatedValue() as Float
            textView.setTextSize(value)
        }
        animator.start()
    }

    fun grow(view: View, duration: Long) {
        grow(view, resolveViewHeight(view), duration, null)
    }


    fun grow(
        view: View,
        maxheight: Int,
        duration: Long,
        callback: Callback?
    ) {
        // The start value is view.height, captured here before onAnimationStart runs.
        val animator = ValueAnimator.ofInt(view.height, maxheight)
        animator.addUpdateListener { valueAnimator ->
            val layoutParams: ViewGroup.LayoutParams = view.layoutParams
            layoutParams.height = valueAnimator.animatedValue as Int
            view.layoutParams = layoutParams
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // The height is zeroed and the view shown before the first update frame writes the
                // animated height.
                view.layoutParams.height = 0
                view.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {
                // A final requestLayout applies the last height; only onFinished is called on the
                // callback.
                view.requestLayout()
                callback?.let { it.onFinished() }
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        animator.setDuration(duration)
        animator.start()
    }

    /**
     * Unlike grow, this changes no visibility and takes no callback; it only animates the height
     * from the current value to maxheight.
     */
    fun shrink(view: View, maxheight: Int, duration: Long) {
        val animator = ValueAnimator.ofInt(view.height, maxheight)
        animator.addUpdateListener { valueAnimator ->
            val layoutParams = view.layoutParams
            layoutParams.height = valueAnimator.animatedValue as Int
            view.layoutParams = layoutParams
        }
        animator.duration = duration
        animator.start()
    }

    /**
     * translationY is absolute, so repeated calls with the same budge do not move the view
     * further.
     */
    fun slideTo(view: View, budge: Int) {
        view.animate()
            .translationY(budge.toFloat())
            .setDuration(200)
            .withEndAction { }
            .start()
    }

    /**
     * A positive fixed layout height is returned as is. Otherwise the view is measured at its
     * width, and the vertical margins are added either way. For example, height 120 with top and
     * bottom margins of 8 gives 136.
     */
    fun resolveViewHeight(view: View): Int {
        var width = view.width
        val hasMargins = view.layoutParams is ViewGroup.MarginLayoutParams
        var margin_active = 0
        if (hasMargins) {
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            margin_active = params.topMargin + params.bottomMargin
        }
        // A zero width means the view has not been laid out yet.
        if (width == 0) {
            // Not laid out yet: take the parent's inner width instead
            val parent = view.parent as ViewGroup
            width =
                parent.width - (parent.paddingLeft + parent.paddingRight)
            if (hasMargins) {
                val params = view.layoutParams as ViewGroup.MarginLayoutParams
                width -= params.leftMargin + params.rightMargin
            }
        }
        // MATCH_PARENT and WRAP_CONTENT are negative, so both take the measuring branch.
        return if (view.layoutParams.height > 0) {
            view.layoutParams.height
        } else {
            view.measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            view.measuredHeight
        } + margin_active
    }

    /**
     * grow only ever calls onFinished.
     */
    interface Callback {
        fun onFinished()
        fun heightResolved(height: Int)
    }
}
