/*
 * Draws one circle for each adapter page, centred in the view, and repaints when the followed
 * ViewPager selects a page. Count and current page are read from the pager at draw time, so
 * nothing is cached.
 */
package com.pk.shared.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.pk.R

/**
 * A row of dots, one a page of the pager it follows, the current page's dot filled.
 */
class PagerIndicator(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val density = resources.displayMetrics.density
    private val radius = 4 * density
    private val gap = 8 * density
    private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ContextCompat.getColor(context, R.color.red) }
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ContextCompat.getColor(context, R.color.light_gray) }
    private var pager: ViewPager? = null

    fun setPager(pager: ViewPager) {
        this.pager = pager
        // Only a page selection repaints; a change in the adapter's count shows at the next draw
        // for any other reason.
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = invalidate()
        })
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The default height is the dot's diameter plus a gap above and below: 8dp + 16dp = 24dp.
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize((radius * 2 + gap * 2).toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Nothing is drawn before setPager, or while the pager has no adapter.
        val count = pager?.adapter?.count ?: return
        val current = pager?.currentItem ?: 0
        // At density 2, 3 pages give 3 * 16 + 2 * 16 = 80px of row.
        val rowWidth = count * radius * 2 + (count - 1) * gap
        // x starts at the first dot's centre: on a view 200px wide that is (200 - 80) / 2 + 8 =
        // 68px.
        var x = (width - rowWidth) / 2 + radius
        for (i in 0 until count) {
            canvas.drawCircle(x, height / 2f, radius, if (i == current) selectedPaint else paint)
            x += radius * 2 + gap
        }
    }
}
