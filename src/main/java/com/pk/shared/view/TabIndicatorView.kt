/*
 * Draws a bar 48 dp wide and as tall as the view, centred on an x position. The first animateTo
 * call places the bar at once. Later calls slide it from its current centre to the new x over 250
 * ms, redrawing on each animation frame.
 */
package com.pk.shared.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.pk.R

/**
 * A bar under a row of tabs; animateTo slides its centre to the given x.
 */
class TabIndicatorView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint().apply { color = ContextCompat.getColor(context, R.color.red) }
    private val barWidth = 48 * resources.displayMetrics.density
    /**
     * A negative centre means no position yet. In that state onDraw draws nothing, and the next
     * animateTo jumps to x instead of animating.
     */
    private var center = -1f
    private var animator: ValueAnimator? = null

    fun animateTo(x: Float) {
        // Cancelling first makes a new target start from wherever the running slide had got to.
        animator?.cancel()
        if (center < 0) {
            center = x
            invalidate()
            return
        }
        animator = ValueAnimator.ofFloat(center, x).apply {
            duration = 250
            addUpdateListener {
                center = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (center < 0) return
        canvas.drawRect(center - barWidth / 2, 0f, center + barWidth / 2, height.toFloat(), paint)
    }
}
