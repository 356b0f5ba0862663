package com.pk.shared.view.nav

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.synevo.util.Res
import com.pk.R
import com.pk.shared.extension.AnimationExtension
import com.pk.shared.extension.pick

class BottomNav : LinearLayout {
    /**
     * The order matches the views in linearLayout, so list indexes are also tab indexes for
     * setSelection and updateSelectedItem.
     */
    internal var options: MutableList<BottomNavOption> = mutableListOf()
    /**
     * Stays null until the first selection, so the selection getter returns -1 until then.
     */
    internal var selectedItem: BottomNavOption? = null

    private var callback: Callback? = null

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    private var linearLayout: LinearLayout? = null
    private var centerMiddleImageView: ImageView? = null
    private var mPaint = Paint()
    private var mPaintBackground = Paint()

    constructor(context: Context) : super(context) {
        init()
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        init()
    }

    interface Callback {
        fun loadContent(fragment: Fragment)
    }

    /**
     * Replaces any earlier tabs instead of appending to them.
     */
    fun addOptions(vararg items: NavContentItem) {
        options.clear()
        linearLayout?.removeAllViews()
        for(item in items){
            val option = BottomNavOption(this, item)
            options.add(option)
            linearLayout?.addView(option.view)
        }

    }

    fun init() {
        // Inflated with a null parent and then added, so the layout root's own layout params are
        // not applied inside this bar.
        val view: View = LayoutInflater.from(context).inflate(R.layout.view_bottom_nav, null, false)
        addView(view)

        linearLayout = view.findViewById<LinearLayout>(R.id.linearLayout)

        mPaint.color  = Res.color(R.color.tab_line)           // line color
        mPaint.strokeWidth = 2.0f                            // line width

        mPaintBackground.color = Res.color(R.color.tab_nav_bg) // background color

        options = mutableListOf()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // draw the background and the top divider line
        canvas.drawRect(0f, Res.dp(12f), canvas.width.toFloat(), canvas.height.toFloat(), mPaintBackground)
        // The line sits at the same 12dp offset as the top of the background, so this view leaves
        // the strip above it unpainted.
        canvas.drawLine(0f, Res.dp(12f), canvas.width.toFloat(), Res.dp(12f), mPaint)
    }

    override fun setClickable(clickable: Boolean) {
        // Works on a copy of the list, then applies the same flag to the centre image if there is
        // one, and finally to the bar itself.
        options.toMutableList().forEach {
            it.view.isClickable = clickable
        }
        centerMiddleImageView?.run { isClickable = clickable }

        super.setClickable(clickable)
    }

    fun setNewBadgeVisibility(id: Int, visible: Boolean) {
        // Finds the tab by its viewId, then that tab's red_circle child; a missing id does
        // nothing. The animation runs whether the badge is being shown or hidden.
        linearLayout?.findViewById<View>(id)?.findViewById<View>(R.id.red_circle)?.run {
            visibility = visible.pick(View.VISIBLE, View.GONE)
            AnimationExtension.growAndShrink(this, 1000)
        }
    }

    /**
     * Goes through onClicked, so the re-selection rule applies and content loads; an index outside
     * options throws.
     */
    fun setSelection(index: Int) {
        options[index].onClicked()
    }

    // The same in the property form some callers use
    var selection: Int
        get() = options.indexOf(selectedItem)
        /**
         * The JvmName gives Java callers a distinct setter name, because the default name would
         * clash with setSelection(int).
         */
        @JvmName("selectTab") set(index) = setSelection(index)

    /**
     * Recolours only: the callback is not called, so no content is loaded.
     */
    fun updateSelectedItem(index: Int) {
        selectedItem?.setSelected(false)
        selectedItem = options[index]
        selectedItem?.setSelected(true)
    }

    /**
     * As an inner class, it reads and writes the bar's selectedItem and callback directly.
     */
    internal inner class BottomNavOption(parent: ViewGroup, item: NavContentItem) {
        var item: NavContentItem
        var view: View
        var image: ImageView
        var text: TextView
        var newIndicator: ImageView

        init {
            this.item = item

            view = LayoutInflater.from(parent.context).inflate(R.layout.item_bottom_nav, parent, false)
            image = view.findViewById(R.id.image)
            text = view.findViewById(R.id.text)
            newIndicator = view.findViewById(R.id.red_circle)

            // setNewBadgeVisibility looks tabs up by this id.
            view.id = this.item.viewId

            // An icon id of 0 means the tab has no icon, so the image is hidden.
            if (this.item.iconID() == 0) { image.visibility = GONE }
            else {
                image.visibility = VISIBLE
                image.setImageResource(this.item.iconID())
            }

            if (this.item.title == null) { text.visibility = GONE }
            else {
                text.visibility = VISIBLE
                text.text = this.item.title
            }
            view.setOnClickListener { onClicked() }

            setSelected(false)
        }

        fun onClicked() {
            // re-selecting the current tab only reloads it for view ids 4 and 0
            if (selectedItem == this &&
                !(selectedItem?.item?.viewId == 4
                        || selectedItem?.item?.viewId == 0)) {
                // If viewId 2 is already selected, a second tap returns here; with viewId 4 or 0
                // it falls through and a fresh fragment loads.
                return
            }

            selectedItem?.setSelected(false)
            selectedItem = this
            setSelected(true)

            // newInstance runs on every accepted tap. With no callback set, the selection still
            // changes but nothing loads.
            callback?.loadContent(item.newInstance())
        }

        fun setSelected(selected: Boolean) {
            val colorRes = if (selected) R.color.tab_selected_color else R.color.tab_unselected_color
            image.setColorFilter(Res.color(colorRes))
            text.setTextColor(Res.color(colorRes))
        }
    }
}
