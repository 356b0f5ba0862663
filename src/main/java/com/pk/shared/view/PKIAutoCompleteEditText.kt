/*
 * An auto-complete field that takes its typeface from styled attributes and reports every
 * selection move to registered listeners. Construction reads the font and falls back to a bundled
 * Roboto file when none is given. It then turns off keyboard suggestions and disables state
 * saving. onSelectionChanged sends each change to the listeners in the order they were added.
 */
package com.pk.shared.view

import android.content.Context
import android.text.InputType
import android.text.TextUtils
import android.util.AttributeSet
import android.graphics.Canvas
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import com.synevo.util.TypefaceLoader
import com.pk.R

class PKIAutoCompleteEditText : AppCompatAutoCompleteTextView {

    interface onSelectionChangedListener {
        fun onSelectionChanged(selStart: Int, selEnd: Int)
    }

    /**
     * Stays null after the three-argument constructor, which does not call init.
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
        if (attrs != null) {
            // Reads the PapyrusTextView styleable and takes index 3 as the font path. The finally
            // block recycles the array even if setFont throws.
            val typedValue = context.theme.obtainStyledAttributes(attrs, R.styleable.PapyrusTextView, 0, 0)
            try {
                val font = typedValue.getString(3)
                setFont(if (TextUtils.isEmpty(font)) "roboto/roboto_regular.ttf" else font)
            } finally {
                typedValue.recycle()
            }
        }
        // The OR keeps any input type set in XML and only adds the no-suggestions flag.
        inputType = inputType or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        // With saving off, the view does not restore its text from saved instance state, for
        // example after a rotation.
        isSaveEnabled=false
    }

    fun addOnSelectionChangedListener(listener: onSelectionChangedListener) {
        listeners!!.add(listener)
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    public override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)

        // The null check covers calls that arrive before init has created the list, and instances
        // where init never ran.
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
        // Always replaces the current params with RelativeLayout params of full width and
        // wrap-content height. The margins are applied as given, in pixels.
        val params: ViewGroup.MarginLayoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        params.setMargins(left, top, right, bottom)
        layoutParams = params
    }
}
