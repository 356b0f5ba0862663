/*
 * Shows a fuel discount and an optional additional discount in an inflated layout whose parts
 * ButterKnife binds to the four fields. init inflates and binds before reading the
 * FuelDiscountTextView attributes, since every setter dereferences those fields with !! and would
 * throw if called first. The additional discount row is shown unless the show_additional_discount
 * attribute is false.
 */
package com.pk.shared.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import butterknife.BindView
import butterknife.ButterKnife
import com.synevo.ui.view.PapyrusTextView
import com.synevo.util.Res
import com.pk.R

class FuelDiscountTextView : FrameLayout {

    @JvmField
    @BindView(R.id.cents)
    var cents: PapyrusTextView? = null
    @JvmField
    @BindView(R.id.cents_symbol)
    var cents_symbol: PapyrusTextView? = null
    @JvmField
    @BindView(R.id.additional_discount)
    var additionalDiscount: PapyrusTextView? = null
    @JvmField
    @BindView(R.id.linearLayoutCardDiscount)
    var linearLayoutCardDiscount: LinearLayout? = null

    constructor(context: Context?) : super(context!!) {
        init(null, 0)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        init(attrs, 0)
    }

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.view_fuel_discount_textview, this, true)
        ButterKnife.bind(this, this)

        // defStyle is always 0 here, because neither constructor passes another value. Each
        // discount is applied only when its attribute is present; otherwise the layout's own text
        // stays.
        val a = context.obtainStyledAttributes(attrs, R.styleable.FuelDiscountTextView, defStyle, 0)
        if (a.hasValue(R.styleable.FuelDiscountTextView_fuel_discount)) {
            setFuelDiscount(a.getInteger(R.styleable.FuelDiscountTextView_fuel_discount, 0))
        }
        if (a.hasValue(R.styleable.FuelDiscountTextView_additional_discount)) {
            setAdditionalDiscount(a.getInteger(R.styleable.FuelDiscountTextView_additional_discount, 0))
        }
        if (a.getBoolean(R.styleable.FuelDiscountTextView_show_additional_discount, true)) {
            showAdditionalDiscount()
        } else {
            hideAdditionalDiscount()
        }
        a.recycle()
    }

    fun hideAdditionalDiscount() {
        // GONE also removes the row's space from the layout.
        linearLayoutCardDiscount!!.visibility = GONE
    }

    fun showAdditionalDiscount() {
        linearLayoutCardDiscount!!.visibility = VISIBLE
    }

    /**
     * Below 100 the value is shown as a bare number beside the cents symbol, so 45 reads as 45
     * with the symbol. From 100 up it is treated as cents and formatted as dollars, so 150 shows
     * $1.50 at 50 dip with a bottom margin of Res.dpi(10) and the symbol hidden.
     */
    fun setFuelDiscount(i: Int) {
        if (i < 100) {
            cents!!.text = i.toString()
            cents_symbol!!.visibility = VISIBLE
        } else {
            val layoutParams = (cents!!.layoutParams as ViewGroup.MarginLayoutParams)
            layoutParams.setMargins(0, 0, 0, Res.dpi(10))
            cents!!.layoutParams = layoutParams

            cents!!.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 50f)
            cents_symbol!!.text = ""
            cents_symbol!!.visibility = GONE
            cents!!.text = CurrencyTextView.CurrencyFormatter.format(i / 100.0)
        }
    }

    fun setAdditionalDiscount(i: Int) {
        additionalDiscount!!.text = i.toString()
    }
}
