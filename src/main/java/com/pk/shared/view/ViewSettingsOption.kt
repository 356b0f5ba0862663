/*
 * A settings row that inflates a caption-plus-separator layout into itself and applies optional
 * XML attributes for the caption text and bottom-line visibility. Every constructor routes into
 * init, which must run before caption or separator are touched. Both are looked up lazily on first
 * access, so they resolve only after inflation has added the children.
 */
package com.pk.shared.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.synevo.ui.view.PapyrusTextView
import com.pk.R

class ViewSettingsOption : LinearLayout {

    lateinit var mInflater: LayoutInflater

    private val caption by lazy { findViewById<PapyrusTextView>(R.id.caption) }
    private val separator by lazy { findViewById<View>(R.id.separator) }

    constructor(context: Context): super(context) {
        init(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        init(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int): super(context, attrs, defStyle) {
        init(context, attrs, defStyle)
    }

    fun hideBottomLine() {
        separator.visibility = View.GONE
    }

    fun showBottomLine() {
        separator.visibility = View.VISIBLE
    }

    fun init(context: Context, attrs: AttributeSet?, defStyle: Int) {
        mInflater = LayoutInflater.from(context)
        // Attaching to this view lets the lazy findViewById lookups find the inflated children.
        mInflater.inflate(R.layout.view_settings_option, this, true)

        // With no attributes, as from the one-argument constructor, the caption and separator keep
        // whatever the layout defines.
        if (attrs != null) {
            val a = getContext().obtainStyledAttributes(
                attrs, R.styleable.ViewSettingsOption, defStyle, 0
            )

            // Styleable indices: 1 = caption text, 0 = whether to show the bottom line
            val captionValue = a.getString(1)
            // Defaults to true, so the separator stays visible unless XML sets the attribute
            // false.
            val showBottomLine = a.getBoolean(0, true)

            setText(captionValue)
            if (showBottomLine) showBottomLine() else hideBottomLine()

            a.recycle()
        }
    }

    fun setText(text: String?) {
        caption.text = text
    }
}
