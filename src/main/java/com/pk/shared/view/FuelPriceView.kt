package com.pk.shared.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.pk.R
import java.math.BigDecimal
import java.util.regex.Pattern

class FuelPriceView : LinearLayout {

    @JvmField
    @BindView(R.id.dollars)
    var dollars: TextView? = null
    @JvmField
    @BindView(R.id.cents)
    var cents: TextView? = null
    @JvmField
    @BindView(R.id.fuelType)
    var fuelType: TextView? = null

    var mInflater: LayoutInflater

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        mInflater = LayoutInflater.from(context)
        init()
    }

    private fun init() {
        mInflater.inflate(R.layout.view_fuel_price, this, true)
        ButterKnife.bind(this, this)

        // The fuel name may wrap over as many lines as needed rather than being cut to one.
        fuelType!!.setSingleLine(false)
        fuelType!!.setMaxLines(Int.MAX_VALUE)
    }

    fun setAmount(amountDouble: Double?) {
        // Split the amount into its dollar and cent parts
        // At least two cent digits, and all that the price has (3.299 keeps its tenth of a cent).
        val amounts = BigDecimal.valueOf(amountDouble!!).let { it.setScale(maxOf(2, it.scale())) }.toPlainString().split(Pattern.quote(".").toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        dollars!!.text = amounts[0]
        cents!!.text = String.format(".%s", amounts[1])
    }

    /**
     * @param fuelTypeName the gas type name
     */
    fun setFuelType(fuelTypeName: String?) {
        fuelType!!.text = fuelTypeName
    }
}
