/*
 * Reserves space for a horizontal divider on each item of a RecyclerView and draws it, using one
 * drawable passed in at construction. RecyclerView calls getItemOffsets for each item during
 * layout and onDraw once per frame. Both read the drawable's intrinsic height, so that one value
 * sets both the gap and the stroke thickness.
 */
package com.pk.feature.preferences

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class DividerItemDecoration(private val dividerDrawable: Drawable) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        rect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Views that are no longer bound to an adapter position get no divider space
        if (parent.getChildAdapterPosition(view) == RecyclerView.NO_POSITION) {
            return
        }

        rect.top = dividerDrawable.intrinsicHeight
    }

    /**
     * RecyclerView calls onDraw before it draws the item views, so the dividers are painted
     * beneath them.
     */
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)

            val params = child.layoutParams as RecyclerView.LayoutParams

            // Example: a child whose bottom is 300 with a 4px bottom margin and a 2px drawable
            // gets bounds from top 304 to bottom 306, spanning the padded width.
            val top = child.bottom + params.bottomMargin
            val bottom = top + dividerDrawable.intrinsicHeight

            dividerDrawable.setBounds(left, top, right, bottom)
            dividerDrawable.draw(canvas)
        }
    }
}
