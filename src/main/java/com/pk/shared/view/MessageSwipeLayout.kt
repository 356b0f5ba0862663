/*
 * A SwipeLayout that builds its swipe-action items from XML attributes: content layout, item
 * width, swipe behaviour flags, icon size, and parallel arrays of icon resources and background
 * colours. The constructor reads and validates the attributes first, then turns each icon/colour
 * pair into a SwipeItem and adds it, so the arrays and size fields must be filled before any items
 * are built.
 */
package com.pk.shared.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.pk.R
import com.pk.shared.extension.getIntArrayOrNull
import com.pk.shared.extension.getResourceIdOrNull
import com.pk.shared.extension.zipLongest

open class MessageSwipeLayout(
    c: Context,
    attrs: AttributeSet? = null
) : SwipeLayout(c, attrs) {

    private var rightIcons = IntArray(0)
    private var rightColors = IntArray(0)
    private var iconSize = 0

    /**
     * initAttrs must run first, because createItemLayouts reads rightIcons, rightColors and
     * iconSize, which stay empty or zero until the attributes are read.
     */
    init {
        initAttrs(attrs)
        createItemLayouts()
    }

    private fun compareArrays(colors: IntArray, icons: IntArray) {
        // This check only applies when both arrays are non-empty. For example, 3 icons with 2
        // colours throws, 2 icons with 3 colours passes, and 3 icons with no colours passes.
        if (colors.isNotEmpty() && icons.isNotEmpty() && colors.size < icons.size) {
            throw IllegalStateException("Drawable array shouldn't be bigger than color array")
        }
    }

    private fun createItemLayouts() {
        createRightItemLayout()
    }

    private fun createRightItemLayout() {
        createSwipeItems(rightIcons, rightColors).forEach { swipeItem -> addSwipeItem(swipeItem) }
    }

    private fun createSwipeItems(icons: IntArray, backgroundColors: IntArray): List<SwipeItem> {
        // Each pair becomes one SwipeItem. When a pair has no icon, the drawable passed is null.
        return icons.zipLongest(backgroundColors)
            .map { (icon, color) ->
                SwipeItem(
                    context,
                    icon?.let { ContextCompat.getDrawable(context, it) },
                    color,
                    itemWidth,
                    iconSize)
            }
    }

    private fun TypedArray.fillDrawables(): IntArray {
        val array = IntArray(length())
        for (i in array.indices) {
            // Entries that are not resource references become 0.
            array[i] = getResourceId(i, 0)
        }
        // This recycles the receiver array itself, so callers must not touch it after this call.
        recycle()
        return array
    }

    private fun initAttrs(attrs: AttributeSet?) {
        attrs ?: return

        context.obtainStyledAttributes(attrs, R.styleable.MessageSwipeLayout)
            .apply {
                setContentLayoutId(getResourceId(2, 0))
                setItemWidth(
                    getDimensionPixelSize(7, 100)
                )
                setCanFullSwipeRightToLeft(
                    getBoolean(1, true)
                )
                setOnlyOneSwipe(
                    getBoolean(4, true)
                )
                setAutoHideSwipe(
                    getBoolean(0, true)
                )
                // The value is -1 when the attribute is absent.
                iconSize =
                    getDimensionPixelSize(3, -1)
                val actionsResId = this.getResourceIdOrNull(6)
                rightColors = getIntArrayOrNull(5)
                    ?: IntArray(0)

                // Icons are not loaded in edit mode, so rightIcons stays empty there and only
                // colours produce items.
                if (actionsResId != null && isInEditMode.not()) {
                    rightIcons = this@MessageSwipeLayout.resources.obtainTypedArray(actionsResId).fillDrawables()
                }

                validateParams()

                recycle()
            }
    }

    private fun validateParams() {
        compareArrays(rightColors, rightIcons)
    }
}
