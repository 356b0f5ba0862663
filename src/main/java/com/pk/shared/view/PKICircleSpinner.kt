/*
 * An image view that spins by itself. Each time it is attached to a window it starts a new endless
 * linear rotation about its centre. One full turn takes DEFAULT_DURATION milliseconds.
 */
package com.pk.shared.view

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.appcompat.widget.AppCompatImageView

class PKICircleSpinner(context: Context?, attrs: AttributeSet?) : AppCompatImageView(context!!, attrs) {

    companion object {

        /**
         * Milliseconds for one 360-degree turn.
         */
        const val DEFAULT_DURATION = 1000
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val anim = RotateAnimation(0F, 360F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F)
        anim.repeatCount = Animation.INFINITE
        anim.interpolator = LinearInterpolator()
        anim.duration = DEFAULT_DURATION.toLong()
        startAnimation(anim)
    }
}
