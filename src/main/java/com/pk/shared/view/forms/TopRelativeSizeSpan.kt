/*
 * Span that resizes text by mProportion and moves its baseline by the size difference, applying
 * the same change for measuring as for drawing.
 */
package com.pk.shared.view.forms

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

internal class TopRelativeSizeSpan(private val mProportion: Float) : MetricAffectingSpan() {
    override fun updateDrawState(ds: TextPaint) {
        // Computed before resizing: size 40, descent 10 and proportion 0.5 give a shift of -15,
        // which raises the text.
        ds.baselineShift += ((ds.textSize - ds.descent()) * (mProportion - 1)).toInt()
        ds.textSize *= mProportion
    }

    override fun updateMeasureState(ds: TextPaint) {
        updateDrawState(ds)
    }
}
