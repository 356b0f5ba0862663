/*
 * Slides a content child by translationX over a strip of SwipeItems pinned to the right edge.
 * onInterceptTouchEvent decides when a horizontal drag begins, onTouchEvent moves the content and
 * settles it on release, and every settle goes through moveTo. moveTo also updates a process-wide
 * weak reference to the open row, so opening one row can close the row opened before it.
 */
package com.pk.shared.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import java.lang.ref.WeakReference
import kotlin.math.abs

/**
 * A row whose content view (setContentLayoutId) slides left to show swipe items lying behind it on
 * the right. Dragging past half the width with full swipe allowed counts as a tap on the first
 * item.
 */
open class SwipeLayout(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * A revealed action: an icon centred on a coloured background, itemWidth wide.
     */
    class SwipeItem(context: Context, icon: Drawable?, color: Int?, itemWidth: Int, iconSize: Int) :
        FrameLayout(context) {
        init {
            // A null colour leaves the background unset; an iconSize of 0 or less lets the icon
            // take its own size.
            color?.let { setBackgroundColor(it) }
            layoutParams = LinearLayout.LayoutParams(itemWidth, LayoutParams.MATCH_PARENT)
            addView(ImageView(context).apply { setImageDrawable(icon) },
                LayoutParams(iconSize.takeIf { it > 0 } ?: LayoutParams.WRAP_CONTENT,
                    iconSize.takeIf { it > 0 } ?: LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
    }

    /**
     * Added in init, before any children from XML, so it is drawn beneath the content view, which
     * covers it while its translation is 0.
     */
    private val items = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
    /**
     * Movement up to this many pixels stays a tap for the children.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var contentLayoutId = View.NO_ID
    private var canFullSwipeRightToLeft = true
    private var onlyOneSwipe = true
    private var autoHideSwipe = true
    private var listener: OnSwipeItemListener? = null
    private var downX = 0f
    private var startTranslation = 0f
    private var dragging = false

    /**
     * Used only to work out the revealed width as childCount times this; each SwipeItem gets its
     * own width through its constructor.
     */
    var itemWidth = 100
        private set

    init {
        addView(items, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END))
    }

    /**
     * Looked up by id each time; with no id set, findViewById(NO_ID) returns null and moves do
     * nothing.
     */
    private val content: View? get() = findViewById(contentLayoutId)
    /**
     * For example, 2 items at 100px reveal 200px.
     */
    private val itemsWidth: Int get() = items.childCount * itemWidth

    fun setContentLayoutId(id: Int) { contentLayoutId = id }
    fun setItemWidth(width: Int) { itemWidth = width }
    fun setCanFullSwipeRightToLeft(can: Boolean) { canFullSwipeRightToLeft = can }
    fun setOnlyOneSwipe(only: Boolean) { onlyOneSwipe = only }
    fun setAutoHideSwipe(autoHide: Boolean) { autoHideSwipe = autoHide }
    fun setOnSwipeItemListener(listener: OnSwipeItemListener?) { this.listener = listener }

    fun addSwipeItem(item: SwipeItem) {
        item.setOnClickListener {
            // A tap may close the row first; the listener hears it afterwards.
            if (autoHideSwipe) collapseAll(true)
            listener?.onSwipeItemClick(item)
        }
        items.addView(item)
    }

    fun collapseAll(animated: Boolean) = moveTo(0f, animated)

    private fun moveTo(x: Float, animated: Boolean) {
        val view = content ?: return
        // Animates over 200ms; without animation the position changes at once.
        if (animated) view.animate().translationX(x).setDuration(200).start() else view.translationX = x
        val last = opened?.get()
        if (x != 0f) {
            // With onlyOneSwipe, opening this row collapses the row opened before it, if that one
            // still exists.
            if (onlyOneSwipe && last != this) last?.collapseAll(true)
            opened = WeakReference(this)
        } else if (last == this) {
            opened = null
        }
    }

    /**
     * Returns true once a drag passes the slop, so later events go to onTouchEvent and the
     * children get a cancel.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                // Remembers where the content sat, so a drag on an open row continues from there.
                startTranslation = content?.translationX ?: 0f
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> if (abs(ev.x - downX) > touchSlop) {
                dragging = true
                // Stops a scrolling parent such as a list from taking the gesture once the
                // horizontal drag starts.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Without a content view, touches are not consumed.
        val view = content ?: return false
        // Full swipe allows the whole width; otherwise the drag stops at the items' width.
        val maxSwipe = if (canFullSwipeRightToLeft) width.toFloat() else itemsWidth.toFloat()
        when (event.actionMasked) {
            // Claiming DOWN keeps the rest of the gesture coming here when no child took the
            // touch.
            MotionEvent.ACTION_DOWN -> return true
            MotionEvent.ACTION_MOVE -> {
                // Clamped so the content only moves left: starting at -200 and moving +50px gives
                // -150, and dragging right stops at 0.
                view.translationX = (startTranslation + event.x - downX).coerceIn(-maxSwipe, 0f)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                val shown = -view.translationX
                when {
                    // With width 1000 and two 100px items, releasing at -600 with full swipe taps
                    // item 0 and springs back, releasing at -150 opens to -200, and releasing at
                    // -80 closes.
                    canFullSwipeRightToLeft && shown > width / 2f && items.childCount > 0 -> {
                        moveTo(0f, true)
                        (items.getChildAt(0) as SwipeItem).performClick()
                    }
                    shown > itemsWidth / 2f -> {
                        moveTo(-itemsWidth.toFloat(), true)
                        // Fires every time a release settles open, even when the row was already
                        // open.
                        listener?.onSwipeItem()
                    }
                    else -> moveTo(0f, true)
                }
            }
        }
        return true
    }

    companion object {
        /**
         * Shared by every SwipeLayout in the process, so only one row anywhere is remembered as
         * open.
         */
        private var opened: WeakReference<SwipeLayout>? = null
    }
}
