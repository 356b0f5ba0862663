/*
 * Shows a money amount as US currency, with the dollar sign and the cents raised and shrunk by
 * spans, or as a cent count with a raised ¢ when the amount is 1 or less. Construction runs init,
 * which caps the length, clears the background and asks for a numeric keyboard. When attributes
 * are given, init also applies an amount and a font from them. The amount getter reverses
 * setAmount by stripping every symbol and separator from the shown text and dividing the remaining
 * digits by 100.
 */
package com.pk.shared.view

import android.content.Context
import android.graphics.Color
import android.text.InputFilter
import android.text.InputType
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.text.style.ScaleXSpan
import android.text.style.SuperscriptSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.synevo.util.TypefaceLoader
import com.pk.R
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

class CurrencyTextView : AppCompatTextView {

    private var mContext: Context? = null

    constructor(context: Context?) : super(context!!) {
        mContext = context
        init(null, 0)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        mContext = context
        init(attrs, 0)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context!!, attrs, defStyle) {
        mContext = context
        init(attrs, defStyle)
    }

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        // Text filters also apply to setText, so the spanned string from setAmount is capped at
        // MAX_LENGTH characters too.
        val maxLength = InputFilter.LengthFilter(MAX_LENGTH)
        filters = arrayOf(maxLength)

        setBackgroundColor(Color.TRANSPARENT)

        // for numeric keyboard
        inputType = InputType.TYPE_CLASS_NUMBER

        // Load attributes
        if (attrs == null || mContext == null) {
            // Without attributes no amount is set and the text stays as it is.
            return
        }
        // Index 0 of the CurrencyView styleable is read as the initial amount (default 0) and
        // index 1 as a font name; recycle must come after both reads.
        val a = context.obtainStyledAttributes(attrs, R.styleable.CurrencyView, defStyle, 0)
        setAmount(a.getFloat(0, 0.0f).toDouble())
        val font = a.getString(1)
        if (!TextUtils.isEmpty(font)) {
            setFont(font)
        }
        a.recycle()
    }

    /**
     * Only amounts strictly above 1 take the dollar branch, so 1.0 is shown as 100¢, and zero or
     * negative values also end in the cents branch.
     */
    fun setAmount(amount: Double) {
        var displayString: SpannableStringBuilder

        if (amount > 1) {
            val USCurrency = CurrencyFormatter.format(amount)
            val first = USCurrency.substring(0, 1)
            // For 1234.5 the formatter gives $1,234.50, so first is $, rest is 1,234 and cents is
            // .50 with its decimal point.
            val rest = USCurrency.substring(1, USCurrency.length - 3) //cancel cents
            val cents = USCurrency.substring(USCurrency.length - 3, USCurrency.length) // get cents

            displayString = SpannableStringBuilder.valueOf(first + UNICODE_SPACE + rest + UNICODE_SPACE + cents)

            val firstStart = 1
            val firstEnd = firstStart + 1

            // In $␣12␣.50 (length 8) centsStart is 4, the space in front of .50, and firstStart is
            // the space after $. Both spaces are halved in width, and the raised span runs from
            // that space to the end.
            val centsStart = displayString.length - 4
            val centsEnd = displayString.length - 3

            displayString.setSpan(ScaleXSpan(0.5f), firstStart, firstEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            displayString.setSpan(ScaleXSpan(0.5f), centsStart, centsEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            val sub = .5f
            val supFirst = TopAlignSuperscriptSpan(sub)
            val supCents = TopAlignSuperscriptSpan(sub)
            displayString.setSpan(supFirst, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            displayString.setSpan(supCents, centsStart, displayString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            // no dollars
            val centString = String.format("%s¢", Math.round(amount * 100)) //multiply by 100 and round to remove floating points
            displayString = SpannableStringBuilder(centString)

            // For 0.25 the text is 25¢; the last index is always the ¢, which gets the smaller
            // size and the top-aligned span.
            displayString.setSpan(RelativeSizeSpan(.8f), centString.length - 1, centString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // A shift of 0 is outside the accepted range and leaves shiftPercentage at 0, which
            // aligns the top of the halved ¢ with the full-size ascent.
            val subTag = TopAlignSuperscriptSpan(0f)
            displayString.setSpan(subTag, centString.length - 1, centString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        text = displayString
    }

    /**
     * Strips $, commas, dots, spaces, ¢ and no-break spaces, so $␣1,234␣.50 yields 123450 and then
     * 1234.5, and 25¢ yields 0.25; text with no characters left counts as 0.
     */
    val amount: Double
        get() {
            val s = text.toString().replace("[$,. ¢]".toRegex(), "").replace(UNICODE_SPACE, "")
            return (if (s == "") "0.00" else s).toDouble() / 100
        }

    fun setFont(font: String?) {
        val tf = TypefaceLoader.getTypeface(font, mContext)
        typeface = tf
    }

    /**
     * Builds a fresh US-locale currency formatter on each call, so the output uses $, thousands
     * commas and two decimals; for example, 1.5 gives $1.50.
     */
    object CurrencyFormatter {
        @JvmStatic
        fun format(amount: Double): String {
            val usFormat = Locale.US
            val formatter = NumberFormat.getCurrencyInstance(usFormat)
            formatter.currency = Currency.getInstance(usFormat)
            return formatter.format(amount)
        }
    }

    /**
     * Draws and measures its text at 1/fontScale of the size and raises it so that its top sits
     * near the top of the full-size text. A shiftPercentage is accepted only strictly between 0
     * and 1, and it lowers the text by that fraction of the gap.
     */
    inner class TopAlignSuperscriptSpan : SuperscriptSpan {
        var shiftPercentage = 0f
        var fontScale = 2

        constructor() {}
        constructor(shiftPercentage: Float) {
            if (shiftPercentage > 0 && shiftPercentage < 1) {
                this.shiftPercentage = shiftPercentage
            }
        }

        override fun updateDrawState(tp: TextPaint) {
            val ascent = tp.ascent()
            tp.textSize = tp.textSize / fontScale
            val newAscent = tp.fontMetrics.ascent
            // With an ascent of -40 that halves to -20, a shift of 0 adds -20 (raised 20 px) and a
            // shift of 0.5 adds -10.
            tp.baselineShift += (ascent - ascent * shiftPercentage - (newAscent - newAscent * shiftPercentage)).toInt()
        }

        override fun updateMeasureState(tp: TextPaint) {
            // Measuring through the same code keeps the reserved width equal to the halved drawn
            // size.
            updateDrawState(tp)
        }
    }

    companion object {
        /**
         * A no-break space, so a line cannot wrap between the sign, the dollars and the cents; the
         * amount getter strips it as well.
         */
        const val UNICODE_SPACE = "\u00A0"
        private const val MAX_LENGTH = 18
    }
}
