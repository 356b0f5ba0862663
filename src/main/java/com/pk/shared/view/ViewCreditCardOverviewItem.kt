/*
 * Shows one title and value row with an optional divider line beneath it, set up from XML
 * attributes or from setters. init inflates the layout into this view and, when attributes are
 * given, passes the title, value, line visibility and value colour through the same setters
 * callers use. The child views are looked up lazily, so they are only valid after the inflate in
 * init.
 */
package com.pk.shared.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.synevo.ui.view.PapyrusTextView
import com.pk.R

class ViewCreditCardOverviewItem : LinearLayout {
    lateinit var mInflater: LayoutInflater
    val title: PapyrusTextView by lazy { findViewById(R.id.title) }
    val value: PapyrusTextView by lazy { findViewById(R.id.value) }
    private val bottomLine: View by lazy { findViewById(R.id.bottomLine) }

    constructor(context: Context) : super(context) {
        init(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs, defStyleAttr)
    }

    fun init(context: Context, attrs: AttributeSet?, defStyle: Int) {
        mInflater = LayoutInflater.from(context)
        mInflater.inflate(R.layout.view_credit_card_overview_item, this, true)

        if (attrs != null) {
            val a = this.context.obtainStyledAttributes(
                attrs, R.styleable.ViewCreditCardOverviewItem, defStyle, 0
            )

            // attribute indices within R.styleable.ViewCreditCardOverviewItem
            setTitle(a.getString(1))
            setValue(a.getString(2))
            // With the attribute absent the line defaults to visible.
            setBottomLine(a.getBoolean(0, true))
            // The colour falls back to the nero resource; views built without attrs never reach
            // this line and keep the layout's own colour.
            value.setTextColor(a.getColor(3, ContextCompat.getColor(context, R.color.nero)))

            a.recycle()
        }
    }

    fun setBottomLine(visible: Boolean) {
        // GONE removes the line from layout so it takes no space, unlike INVISIBLE.
        bottomLine.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setColor(color: Int) {
        // Takes a resolved colour value, not a colour resource id.
        value.setTextColor(color)
    }

    fun setTitle(text: String?) {
        title.text = text
    }

    fun setValue(text: String?) {
        // A null text clears the value.
        value.text = text
    }
}
