/*
 * A RecyclerView decoration that paints over the items once they are drawn.
 */
package com.pk.shared.view

import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import androidx.recyclerview.widget.RecyclerView

/**
 * Shades the list's bottom edge while there is more to scroll down to.
 */
class ScrollIndicatorDecoration : RecyclerView.ItemDecoration() {
    private val paint = Paint()

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Direction 1 asks about scrolling down; at the end of the list nothing is drawn.
        if (!parent.canScrollVertically(1)) return
        val height = 24 * parent.resources.displayMetrics.density
        val bottom = parent.height.toFloat()
        // The shader is rebuilt on every draw and fades from transparent to a light translucent
        // black over the last 24dp.
        paint.shader = LinearGradient(0f, bottom - height, 0f, bottom, 0x00000000, 0x33000000, Shader.TileMode.CLAMP)
        c.drawRect(0f, bottom - height, parent.width.toFloat(), bottom, paint)
    }
}
