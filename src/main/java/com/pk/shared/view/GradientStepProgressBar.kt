/*
 * A custom View that draws segmented progress. The setters only invalidate, and onDraw lays out
 * the segments from the current width on every draw. The filled paint's gradient is rebuilt in
 * onSizeChanged so it spans the view's full width.
 */
package com.pk.shared.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.pk.R

/**
 * A bar of stepCount equal steps; the first currentStep of them are filled with a gradient that
 * runs across the whole bar.
 */
class GradientStepProgressBar(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    /**
     * The space between steps, 3dp converted to pixels.
     */
    private val gap = 3 * resources.displayMetrics.density
    private val emptyPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ContextCompat.getColor(context, R.color.gainsboro) }
    private val filledPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    var currentStep = 0
        set(value) {
            field = value
            invalidate()
        }

    var stepCount = 0
        set(value) {
            field = value
            invalidate()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The default height is 8dp unless the parent fixes it.
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize((8 * resources.displayMetrics.density).toInt(), heightMeasureSpec)
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The shader spans the whole width, not each step, so a filled step shows only its own
        // slice of the one gradient.
        filledPaint.shader = LinearGradient(
            0f, 0f, w.toFloat(), 0f,
            ContextCompat.getColor(context, R.color.neptune), ContextCompat.getColor(context, R.color.red),
            Shader.TileMode.CLAMP
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Zero or negative counts draw nothing, which also keeps the division below from dividing
        // by zero.
        if (stepCount <= 0) return
        // The gaps come out of the width before it is split: 300px wide, 4 steps and an 8px gap
        // give (300 - 24) / 4 = 69px a step.
        val stepWidth = (width - gap * (stepCount - 1)) / stepCount
        for (i in 0 until stepCount) {
            val left = i * (stepWidth + gap)
            // A currentStep above stepCount fills every step, and zero or less fills none.
            canvas.drawRect(left, 0f, left + stepWidth, height.toFloat(), if (i < currentStep) filledPaint else emptyPaint)
        }
    }
}
