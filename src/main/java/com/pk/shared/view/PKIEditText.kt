/*
 * An edit text with fixed padding, a transparent background and a typeface taken from styled
 * attributes. It reports each selection move to listeners in the order they were added.
 * Construction turns off keyboard suggestions. Unlike the auto-complete field, it leaves state
 * saving on.
 */
package com.pk.shared.view

import android.content.Context
import android.text.InputType
import android.text.TextUtils
import android.util.AttributeSet
import android.graphics.Canvas
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatEditText
import com.synevo.util.Res
import com.synevo.util.TypefaceLoader
import com.pk.R

class PKIEditText : AppCompatEditText {

    interface onSelectionChangedListener {
        fun onSelectionChanged(selStart: Int, selEnd: Int)
    }

    /**
     * Null until init creates it, and it stays null after the three-argument constructor because
     * only the other two call init.
     */
    private var listeners: MutableList<onSelectionChangedListener>? = null

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context!!, attrs, defStyleAttr)

    private fun init(context: Context, attrs: AttributeSet?) {
        listeners = ArrayList()
        // Runs after the superclass constructor, so this padding of 15, 20, 15, 15 (left, top,
        // right, bottom, through Res.dpi) replaces any padding set in XML.
        setPadding(Res.dpi(15), Res.dpi(20), Res.dpi(15), Res.dpi(15))
        setBackgroundResource(R.color.transparent)
        if (attrs != null) {
            // Index 3 of the PapyrusTextView styleable holds the font path. An empty or missing
            // value falls back to the bundled Roboto regular file.
            val typedValue = context.theme.obtainStyledAttributes(attrs, R.styleable.PapyrusTextView, 0, 0)
            try {
                val font = typedValue.getString(3)
                setFont(if (TextUtils.isEmpty(font)) "roboto/roboto_regular.ttf" else font)
            } finally {
                typedValue.recycle()
            }
        }
        // The OR keeps the input type set from XML and only adds the no-suggestions flag.
        inputType = inputType or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
    }

    fun addOnSelectionChangedListener(listener: onSelectionChangedListener) {
        listeners!!.add(listener)
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    public override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)

        // Guards calls made before the list exists, such as during superclass construction.
        if (listeners != null) {
            for (listener in listeners!!) {
                listener.onSelectionChanged(selStart, selEnd)
            }
        }
    }

    fun setFont(font: String?) {
        typeface = TypefaceLoader.getTypeface(font, context)
    }

    fun setMargin(left: Int, top: Int, right: Int, bottom: Int) {
        // Always installs new RelativeLayout params of full width and wrap-content height, in
        // pixels, replacing the existing ones.
        val params: ViewGroup.MarginLayoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        params.setMargins(left, top, right, bottom)
        layoutParams = params
    }
}
