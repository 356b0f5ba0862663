/*
 * A horizontal row inflated from view_line_with_center_content that shows either a text label or
 * an icon, never both at once by these setters. Each setter makes its own view visible and hides
 * the other, so the last successful call decides what is shown. XML attributes feed the same
 * setters during construction.
 */
package com.pk.shared.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.synevo.ui.view.PapyrusTextView
import com.pk.R

class LineWithCenterContent : LinearLayout {

    /**
     * These lookups are lazy and resolve on first access, which works only after init has inflated
     * the layout into this view.
     */
    val text: PapyrusTextView by lazy { findViewById(R.id.text) }
    val icon: ImageView by lazy { findViewById(R.id.icon) }

    constructor(context: Context) : super(context) {
        init(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs, defStyleAttr)
    }

    fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        LayoutInflater.from(context).inflate(R.layout.view_line_with_center_content, this, true)

        attrs?.let {
            val ta = this.context.obtainStyledAttributes(
                attrs,
                R.styleable.ViewLineWithCenterContent,
                defStyleAttr,
                0
            )

            // setText runs before setImage, so when both attributes are present the image ends up
            // visible and the text hidden.
            setText(ta.getString(1))
            setImage(ta.getDrawable(0))

            ta.recycle()
        }
    }

    fun setImage(drawable: Drawable?) {
        // A null drawable leaves both views as they were.
        drawable?.let {
            icon.setImageDrawable(it)
            icon.visibility = View.VISIBLE
            text.visibility = View.GONE
        }
    }

    fun setText(str: String?) {
        // A null or empty string is ignored and does not hide the icon.
        if (str != null && str.isNotEmpty()) {
            text.text = str
            text.visibility = View.VISIBLE
            icon.visibility = View.GONE
        }
    }
}
