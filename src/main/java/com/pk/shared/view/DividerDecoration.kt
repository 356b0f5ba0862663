/*
 * Draws a 1 dp line in the given colour across the bottom edge of each laid-out RecyclerView item.
 * It skips the adapter's last item and any child whose R.id.needsDivider tag is false. Drawing
 * happens in onDrawOver, so the line lies on top of the item content.
 */
package com.pk.shared.view

import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import androidx.annotation.ColorRes
import androidx.recyclerview.widget.RecyclerView
import com.synevo.util.Res
import com.pk.R

class DividerDecoration(@ColorRes colorRes: Int) : RecyclerView.ItemDecoration() {

    var dividerPaint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = Res.dp(1f)
        color = Res.color(colorRes)
        isAntiAlias = true
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        val layoutManager = parent.layoutManager
        layoutManager ?: return
        val adapter = parent.adapter
        adapter ?: return

        // Each check nulls child to skip it. A missing or non-Boolean tag counts as true, and a
        // child with no adapter position (-1) is below the last index, so it still gets a line.
        for (i in 0 until layoutManager.childCount) {
            var child: View? = layoutManager.getChildAt(i)
            child ?: continue

            val adapterPosition = parent.getChildAdapterPosition(child)
            val lastAdapterPosition = (adapter.itemCount - 1)
            child = if (adapterPosition < lastAdapterPosition) child else null

            child ?: continue
            val needsDivider = child.getTag(R.id.needsDivider) as? Boolean ?: true
            child = if (needsDivider) child else null

            child ?: continue
            // child.x and child.y include translation, so the line moves with animated items.
            c.drawLine(child.x, child.y + child.height, child.x + child.width, child.y + child.height, dividerPaint)
        }
    }
}
