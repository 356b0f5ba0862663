/*
 * A text span that swaps the paint's typeface both when drawing and when measuring, so layout
 * widths match the rendered font. It can be built from a Typeface or from a font name that
 * TypefaceLoader resolves. Only the font name is written to a Parcel, and the parcel constructor
 * reloads the typeface from that name. getSpannable applies a new span to the first occurrence of
 * a substring.
 */
package com.pk.shared.view.fields

import android.graphics.Paint
import android.graphics.Typeface
import android.os.Parcel
import android.os.Parcelable
import android.text.Spannable
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import com.synevo.PapyrusApp
import com.synevo.util.Res
import com.synevo.util.TypefaceLoader
import com.pk.R

class CustomTypefaceSpan : MetricAffectingSpan, Parcelable {

    private val newType: Typeface

    /**
     * Starts as the bold Roboto resource name; the Typeface constructor leaves it at this value,
     * so a span built from a Typeface is restored from a parcel with this font.
     */
    var font: String? = Res.string(R.string.font_roboto_bold)

    constructor(typeface: Typeface) : super() {
        newType = typeface
    }

    constructor(font: String?) : super() {
        this.font = font
        newType = TypefaceLoader.getTypeface(font, PapyrusApp.get())
    }

    constructor(parcel: Parcel) : super() {
        font = parcel.readString()
        newType = TypefaceLoader.getTypeface(font, PapyrusApp.get())
    }

    override fun updateDrawState(ds: TextPaint) {
        applyCustomTypeFace(ds, newType)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyCustomTypeFace(paint, newType)
    }

    /**
     * Simulates any style the old typeface had that the new one lacks: an old BOLD_ITALIC face (3)
     * against a NORMAL new one (0) gives fake = 3, so both fake bold and a -0.25 skew are set.
     */
    private fun applyCustomTypeFace(paint: Paint, typeface: Typeface) {
        val oldStyle = paint.typeface?.style ?: 0
        val fake = oldStyle and typeface.style.inv()
        if (fake and Typeface.BOLD != 0) {
            paint.isFakeBoldText = true
        }
        if (fake and Typeface.ITALIC != 0) {
            paint.textSkewX = -0.25f
        }
        paint.typeface = typeface
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomTypefaceSpan> =
            object : Parcelable.Creator<CustomTypefaceSpan> {
                override fun createFromParcel(parcel: Parcel): CustomTypefaceSpan {
                    return CustomTypefaceSpan(parcel)
                }

                override fun newArray(size: Int): Array<CustomTypefaceSpan?> {
                    return arrayOfNulls(size)
                }
            }

        /**
         * Mutates source and returns the same object; if substring is absent, indexOf gives -1,
         * setSpan throws, and the catch returns source without a span.
         */
        fun getSpannable(source: Spannable, substring: String, font: String?): Spannable {
            val customTypefaceSpan = CustomTypefaceSpan(font)
            val start =
                source.toString().indexOf(substring)
            val end = start + substring.length
            return try {
                source.setSpan(customTypefaceSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                source
            } catch (e: Exception) {
                source
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(font)
    }

}
