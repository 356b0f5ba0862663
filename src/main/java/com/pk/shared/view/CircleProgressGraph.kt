/*
 * Draws a segmented progress ring, with a grey ring and a shadowed white disc inside it and a red
 * label centred in the disc. setSegments() splits the circle into equal arcs separated by
 * gapWidth. setProgress() or animateProgress() sets how many arcs are filled, and the fractional
 * part draws a partial arc. setText() sets the label, which fitText() shrinks until it fits. Each
 * setter invalidates the view, and onDraw() reads the shared fields and paints the layers in
 * order.
 */
package com.pk.shared.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import com.synevo.util.Res
import com.synevo.util.TypefaceLoader
import com.pk.R

class CircleProgressGraph : View {

  private var segments: Int = 0
  private var segmentSweep: Float = 0.0f
  private var progress: Float = 0.0f
  private var text: String? = null

  private val textBounds = Rect()
  private val circleBounds = RectF()
  private val textPoint = Point()

  private val padding: Float
  private val gapWidth: Float

  private val activePaint: Paint
  private val inactivePaint: Paint
  private val greyPaint: Paint
  private val whitePaint: Paint
  private val textPaint: Paint


  constructor(context: Context) : super(context) {
    padding = Res.dp(10.0f)
    gapWidth = Res.dp(2.0f)
    activePaint = Paint()
    inactivePaint = Paint()
    greyPaint = Paint()
    whitePaint = Paint()
    textPaint = Paint()
    init(context)
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    padding = Res.dp(10.0f)
    gapWidth = Res.dp(2.0f)
    activePaint = Paint()
    inactivePaint = Paint()
    greyPaint = Paint()
    whitePaint = Paint()
    textPaint = Paint()
    init(context)
  }

  /*
        Text size is reduced until it fits in the circle
   */
  private fun fitText(): Point {
    if (!TextUtils.isEmpty(text)) {
      textPaint.getTextBounds(text, 0, text!!.length, textBounds)
      if (textBounds.width() <= targetWidth()) {
        textPoint.x = width / 2 - textBounds.width() / 2
        // textBounds.top is negative for text above the baseline, so the baseline drops below the
        // centre by half that height to centre the glyphs vertically.
        textPoint.y = height / 2 - textBounds.top / 2
        return textPoint
      } else {
        // Scales the size by the ratio of room to measured width and measures again: with 200 px
        // of room and 250 px of text, a size of 50 becomes 40. The smaller size stays on textPaint
        // for later draws.
        textPaint.textSize = textPaint.textSize * targetWidth() / textBounds.width()
        return fitText()
      }
    } else {
      textPoint.x = 0
      textPoint.y = 0
      return textPoint
    }
  }

  private fun init(context: Context) {
    activePaint.color = Res.color(R.color.cadet_blue)
    activePaint.style = Paint.Style.STROKE
    activePaint.strokeWidth = Res.dp(3.5f)
    activePaint.isAntiAlias = true

    inactivePaint.color = Res.color(R.color.dark_gray)
    inactivePaint.style = Paint.Style.STROKE
    inactivePaint.strokeWidth = Res.dp(3.5f)
    inactivePaint.isAntiAlias = true

    greyPaint.color = Res.color(R.color.dark_gray)
    greyPaint.style = Paint.Style.FILL
    greyPaint.isAntiAlias = true

    whitePaint.color = Res.color(R.color.white)
    whitePaint.style = Paint.Style.FILL
    whitePaint.setShadowLayer(Res.dpi(4).toFloat(), 0f, Res.dpi(2).toFloat(), Res.color(R.color.shadow))
    whitePaint.isAntiAlias = true

    textPaint.color = Res.color(R.color.red)
    textPaint.typeface = TypefaceLoader.getTypeface(Res.string(R.string.font_roboto_semibold), context)
    textPaint.textSize = Res.dp(50.0f)
    textPaint.isAntiAlias = true

  }

  /**
   * Turns a segment offset into a Canvas angle, where 0 is three o'clock. Subtracting 90 starts at
   * twelve, and half a gap centres the gaps: with 88-degree arcs and a gap of 2, segment 1 starts
   * at 90 - 90 + 1 = 1.
   */
  private fun normalizeAngle(angle: Float): Float {
    return 0 + (angle - 90) + gapWidth / 2
  }

  /**
   * Room for text: the white disc spans width - 4 * padding, and two more paddings keep the label
   * off its edge.
   */
  private fun targetWidth(): Float {
    return width - 6 * padding
  }


  fun animateProgress(target: Float) {
    val animator = ValueAnimator.ofFloat(progress, target)
    // Duration grows by 200 ms for each started unit of the target, so a target of 2.5 animates
    // for 600 ms, starting from the current progress.
    animator.duration = Math.ceil(target.toDouble()).toLong() * 200
    animator.addUpdateListener { animation -> setProgress(animation.animatedValue as Float) }
    animator.start()
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)

    circleBounds.left = padding
    circleBounds.top = padding
    circleBounds.right = width - padding
    circleBounds.bottom = height - padding

    for (i in 0 until segments) {
      canvas.drawArc(circleBounds, normalizeAngle(i * (segmentSweep + gapWidth)), segmentSweep, false, inactivePaint)
    }
    // Whole units of progress fill complete segments: for progress 2.5, segments 0 and 1 are
    // filled, and segment 2 gets half its sweep on the next line.
    for (i in 0 until Math.floor(progress.toDouble()).toInt()) {
      canvas.drawArc(circleBounds, normalizeAngle(i * (segmentSweep + gapWidth)), segmentSweep, false, activePaint)
    }
    canvas.drawArc(circleBounds, normalizeAngle(Math.floor(progress.toDouble()).toFloat() * (segmentSweep + gapWidth)), segmentSweep * (progress - Math.floor(progress.toDouble())).toFloat(), false, activePaint)

    canvas.drawCircle((width / 2).toFloat(), (height / 2).toFloat(), width / 2 - padding * 1.5f, greyPaint)
    canvas.drawCircle((width / 2).toFloat(), (height / 2).toFloat(), width / 2 - padding * 2, whitePaint)

    // Skipped when the view is too narrow to leave room for text.
    if (!TextUtils.isEmpty(text) && targetWidth() > 0) {
      val point = fitText()
      textBounds.offset(point.x, point.y)
      canvas.drawText(text!!, point.x.toFloat(), point.y.toFloat(), textPaint)
    }

  }

  fun setText(value: String?) {
    text = value
    invalidate()
  }

  fun setSegments(value: Int) {
    segments = value
    // Each segment gets an equal share of what the gaps leave: 4 segments with a gap of 2 give
    // (360 - 8) / 4 = 88 degrees.
    segmentSweep = (360 - gapWidth * value) / value
    invalidate()
  }

  fun setProgress(value: Float) {
    progress = value
    invalidate()
  }

}
