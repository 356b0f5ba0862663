/*
 * Shows a payment method as a radio button with a separator line under it. init only inflates the
 * layout and reads no attributes, even when attrs are passed, so the text and click behaviour come
 * from the setters. Clicks and text are both passed on to the radio button.
 */
package com.pk.shared.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.pk.R

class ViewPaymentMethod : LinearLayout {
    lateinit var mInflater: LayoutInflater
    val accountButton: PKIRadioButton by lazy { findViewById(R.id.accountButton) }
    private val separator: View by lazy { findViewById(R.id.separator) }

    constructor(context: Context) : super(context) {
        init(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs, defStyleAttr)
    }

    fun hideBottomLine() {
        // GONE frees the separator's space; showBottomLine undoes this.
        separator.visibility = View.GONE
    }

    fun init(context: Context, attrs: AttributeSet?, defStyle: Int) {
        mInflater = LayoutInflater.from(context)
        mInflater.inflate(R.layout.view_payment_method, this, true)
    }

    override fun setOnClickListener(listener: View.OnClickListener?) {
        // The listener goes to the radio button, not this container, so taps that land outside the
        // button do not trigger it.
        accountButton.setOnClickListener(listener)
    }

    fun setText(text: String?) {
        // The text becomes the radio button's label.
        accountButton.setText(text)
    }

    fun showBottomLine() {
        separator.visibility = View.VISIBLE
    }
}
