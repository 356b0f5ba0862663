/*
 * Draws a horizontal progress bar of equally spaced rounded segments directly on the canvas. Every
 * segment is first painted in the inactive color, then the first mCurrentStep + 1 segments are
 * repainted with mBarPaint. setProgress picks that paint's color as red, yellow or green from the
 * step number. The step count and current step can also come from the HorizontalStepGraph layout
 * attributes. The segment gap and vertical margin live in the companion object, so all instances
 * share them and each init and size change overwrites them.
 */
package com.pk.shared.view.fields

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.pk.R
import com.pk.shared.extension.dpToPx
import kotlin.math.ceil

class HorizontalStepper : RelativeLayout {
    /**
     * Fill color of completed segments, chosen by setProgress.
     */
    var mBarPaint = Paint()
    private var mBackgroundPaint = Paint()
    private var mTotalSteps = 5
    /**
     * -1 leaves every segment unfilled, since onDraw fills only while j < mCurrentStep + 1.
     */
    private var mCurrentStep = -1
    private val progressColorInactive = R.color.whisper
    private val progressColorGreen = R.color.green
    private val progressColorOrange = R.color.yellow
    private val progressColorRed = R.color.venetian_red


    constructor(context: Context) : super(context) {
        // In the layout editor init is skipped, so the paints keep their defaults and the spacing
        // stays zero.
        if (!isInEditMode) {
            init(context, null)
        }
    }

    constructor(context: Context, attributes: AttributeSet?) : super(context, attributes) {
        if (!isInEditMode) {
            init(context, attributes)
        }
    }

    constructor(context: Context, attributes: AttributeSet?, defStyle: Int) : super(context,
        attributes, defStyle) {
        if (!isInEditMode) {
            init(context, attributes)
        }
    }


    private fun init(context: Context, attributes: AttributeSet?) {
        // Converted to pixels here; onSizeChanged later replaces MARGIN with 30% of the height.
        STEP_SPACE = dpToPx(context, 4f)
        MARGIN = dpToPx(context, 20f)
        // Transparent background; the steps are drawn in onDraw.
        setBackgroundResource(android.R.color.transparent)

        mBackgroundPaint.color = ContextCompat.getColor(context, progressColorInactive)

        mBarPaint.color = ContextCompat.getColor(context, progressColorGreen)

        if (attributes != null) {
            //   ObtainStyledAttributes will take information from the layout file and apply it to the view
            val attributeArray: TypedArray =
                context.obtainStyledAttributes(attributes, R.styleable.HorizontalStepGraph)
            val attrCurrentStep: Int = attributeArray.getInteger(
                R.styleable.HorizontalStepGraph_currentStep,
                mCurrentStep
            )

            val attrTotalSteps: Int =
                attributeArray.getInteger(
                    R.styleable.HorizontalStepGraph_totalSteps,
                    mTotalSteps
                )

            // This sets the bar color to the inactive color, so segments filled from XML alone
            // look unfilled until setProgress is called.
            initProgress(attrCurrentStep, attrTotalSteps)

            // You always need to recycle the TypedArray when you are done.
            attributeArray.recycle()
        }
        mBackgroundPaint.isAntiAlias = true
        mBackgroundPaint.style = Paint.Style.FILL
        mBarPaint.isAntiAlias = true
        mBarPaint.style = Paint.Style.FILL
    }

    /**
     * Shared by the attribute path; it stores both values and requests a redraw.
     */
    private fun initProgress(currentStep: Int, totalSteps: Int) {
        removeAllViews()
        mBarPaint.color = ContextCompat.getColor(context, progressColorInactive)
        mTotalSteps = totalSteps
        mCurrentStep = currentStep
        invalidate()
    }

    /**
     * Every corner gets a 6 px radius (eight values, an x and a y per corner), which is not scaled
     * by screen density.
     */
    private fun roundedRect(left: Float, top: Float, right: Float, bottom: Float): Path {
        val rads = 6F
        val radii = floatArrayOf(rads, rads, rads, rads, rads, rads, rads, rads)
        val path = Path()
        path.addRoundRect(RectF(left, top, right, bottom), radii, Path.Direction.CW)
        path.close()
        return path
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (mTotalSteps > 0) {
            val width: Int = width
            val steps: Int = mTotalSteps

            // width / steps is integer division: width 1000, 3 steps and an 8 px STEP_SPACE give
            // 333 - 4 = 329 px per segment, with lefts at ceil(333.33) * i = 0, 334, 668, leaving
            // 5 px gaps.
            val realStepWidth: Float = (width / steps) - (STEP_SPACE / 2)

            var i = 0
            while (i < steps) {
                canvas.drawPath(
                    roundedRect(
                        (ceil(width / mTotalSteps.toDouble()) * i).toFloat(), MARGIN,
                        (ceil(width / mTotalSteps.toDouble()) * i).toFloat() + realStepWidth,
                        height - MARGIN
                    ), mBackgroundPaint
                )
                i++
            }

            var j = 0
            // Fills at most steps segments; with mCurrentStep 2, j runs from 0 to 2 and fills
            // three.
            while (j < steps && j != -1 && j < mCurrentStep + 1) {
                canvas.drawPath(
                    roundedRect(
                        (ceil(width / mTotalSteps.toDouble()) * j).toFloat(), MARGIN,
                        (ceil(width / mTotalSteps.toDouble()) * j).toFloat() + realStepWidth,
                        height - MARGIN
                    ), mBarPaint
                )
                j++
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Insets top and bottom by 30% of the height each, so the segments cover the middle 40%.
        MARGIN = h * 0.3f
        invalidate()
    }

    /**
     * Values of 0 or 1 give red, 2 gives yellow, and 3 or more gives green; the same value makes
     * currentStep + 1 segments fill, capped at the total.
     */
    fun setProgress(currentStep: Int) {
        removeAllViews()
        when {
            currentStep <= 1 -> {
                mBarPaint.color = ContextCompat.getColor(context,
                    progressColorRed)
            }
            currentStep == 2 -> {
                mBarPaint.color = ContextCompat.getColor(context,
                    progressColorOrange)
            }
            currentStep >= 3 -> {
                mBarPaint.color = ContextCompat.getColor(context, progressColorGreen)
            }
            else -> {
                mBarPaint.color = ContextCompat.getColor(context,
                    progressColorInactive)
            }
        }
        mCurrentStep = currentStep
        invalidate()
    }

    companion object {
        private var STEP_SPACE: Float = 0f
        private var MARGIN: Float = 0F
    }
}
