/*
 * Draws a ring of equal step arcs, grey for pending steps and coloured for done ones, and shows a
 * green checkmark when every step is done. setProgress() stores the total and hands the clamped
 * current step to a SmartStepAnimator that has this view as its listener. onUpdate() stores each
 * reported step and redraws, and onComplete() recolours the bar and adds the checkmark once the
 * current step reaches the total. onSizeChanged() must run before onDraw(), since it builds the
 * arc rectangle.
 */
package com.pk.shared.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout
import com.synevo.util.Animations
import com.synevo.util.Res
import com.pk.R

class CircleStepGraph : RelativeLayout, SmartStepAnimator.Listener {

  var mRectF: RectF? = null
  var mBackgroundPaint = Paint()
  var mBarPaint = Paint()

  private val START_ANGLE_OFFSET = -90

  private val STEP_SPACE = 3
  var mStrokeWidth = Res.dp(7.0f).toInt()

  private var mTotalSteps = 10
  private var mCurrentStep: Int = 0
  private var MARGIN = Res.dp(20.0f).toInt()

  var animator = SmartStepAnimator(this)

  constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

    if (!isInEditMode) {
      init(context, attrs)
    }
  }

  constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
    if (!isInEditMode) {
      init(context, attrs)
    }
  }

  constructor(context: Context?) : super(context) {
    if (!isInEditMode) {
      init(null, null)
    }
  }

  private fun init(context: Context?, attrs: AttributeSet?) {
    this.setBackgroundResource(R.color.transparent)

    mBackgroundPaint.color = Res.color(R.color.gainsboro)
    mBarPaint.color = Res.color(R.color.neptune)
    // Index 0 of the CircleStepGraph styleable gives the current step, defaulting to 0, and index
    // 1 gives the total, defaulting to 10.
    if (attrs != null && context != null) {
      // Attribute initialization
      val a = context.obtainStyledAttributes(attrs, R.styleable.CircleStepGraph)
      setProgress(a.getInteger(0, 0), a.getInteger(1, mTotalSteps))
      a.recycle()
    } else {
      // Without attributes the total becomes 0, so onDraw() draws no arcs until setProgress() is
      // called again.
      setProgress(0, 0)
    }

    //**set anti aliassing
    mBackgroundPaint.isAntiAlias = true
    mBackgroundPaint.style = Paint.Style.STROKE

    mBarPaint.isAntiAlias = true
    mBarPaint.style = Paint.Style.STROKE
  }


  override fun onComplete() {
    if (mCurrentStep >= mTotalSteps) {
      mBarPaint.color = Res.color(R.color.pale_green)

      val image = ImageView(getContext())
      image.setImageResource(R.drawable.ic_green_checkmark)
      // The checkmark is 19% of the width, centred horizontally and on the top line of the ring:
      // with width 400 it is 76 px square at x = 162.
      image.x = (width / 2 - (width * .19f).toInt() / 2).toFloat()
      image.y = (MARGIN + mStrokeWidth / 2 - (width * .19f).toInt() / 2).toFloat()

      Animations.growAndShrink(image)
      addView(image, RelativeLayout.LayoutParams((width * .19f).toInt(), (width * .19f).toInt()))
    }

    invalidate()

  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    for (i in 0 until mTotalSteps) {
      // Each step spans ceil(360 / total) degrees from twelve o'clock, less 3 for the gap: 10
      // steps give 36-degree slots holding 33-degree arcs.
      canvas.drawArc(mRectF!!, (Math.ceil(360.0 / mTotalSteps) * i).toFloat() + START_ANGLE_OFFSET, Math.ceil(360.0 / mTotalSteps).toFloat() - STEP_SPACE, false, mBackgroundPaint)
    }

    var i = 0
    while (i < mTotalSteps && i < mCurrentStep) {
      canvas.drawArc(mRectF!!, (Math.ceil(360.0 / mTotalSteps) * i).toFloat() + START_ANGLE_OFFSET, Math.ceil(360.0 / mTotalSteps).toFloat() - STEP_SPACE, false, mBarPaint)
      i++
    }
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)


    // The margin becomes 0 for any width, so the rectangle is inset only by half the stroke, which
    // keeps the stroke inside the view.
    MARGIN = (w * 0.0f).toInt()

    mRectF = RectF((MARGIN + mStrokeWidth / 2).toFloat(), (MARGIN + mStrokeWidth / 2).toFloat(), (w - mStrokeWidth / 2 - MARGIN).toFloat(), (h - mStrokeWidth / 2 - MARGIN).toFloat())

    mBackgroundPaint.strokeWidth = mStrokeWidth.toFloat()
    mBarPaint.strokeWidth = mStrokeWidth.toFloat()
    invalidate()
  }


  override fun onUpdate(current: Int, total: Int) {
    mCurrentStep = current
    invalidate()
  }

  fun setProgress(currentStep: Int, totalSteps: Int) {
    mTotalSteps = totalSteps

    // The current step is capped at the total: setProgress(12, 10) targets 10.
    animator.target = Math.min(currentStep, totalSteps)
  }
}
