/*
 * A nested scroll view whose scrolling can be switched off at runtime through isEnableScrolling.
 * When false, it neither intercepts nor consumes touches, so children and parents receive them.
 * When true, both calls go to NestedScrollView.
 */
package com.pk.shared.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

class PKINestedScrollView : NestedScrollView {

    var isEnableScrolling = true

    constructor(context: Context?) : super(context!!)

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context!!, attrs, defStyle)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (isEnableScrolling) super.onInterceptTouchEvent(ev) else false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (isEnableScrolling) super.onTouchEvent(ev) else false
    }
}
