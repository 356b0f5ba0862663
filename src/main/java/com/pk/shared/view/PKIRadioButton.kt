/*
 * A radio button that applies a custom typeface named in its XML attributes. Every constructor
 * calls setup. setup reads entry 0 of the PKIRadioButton styleable and loads that font through
 * TypefaceLoader only when the value is non-empty. Otherwise the default typeface stays. setFont
 * can also be called later.
 */
package com.pk.shared.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton
import com.synevo.util.TypefaceLoader
import com.pk.R

class PKIRadioButton : AppCompatRadioButton {

    constructor(context: Context?) : super(context) {
        setup(null)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        setup(attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {

        setup(attrs)
    }

    private fun setup(attributeSet: AttributeSet?) {
        val typedValue = context.theme.obtainStyledAttributes(attributeSet, R.styleable.PKIRadioButton, 0, 0)

        try {
            val font = typedValue.getString(0)
            if (!TextUtils.isEmpty(font)) {
                setFont(font)
            }
        } finally {
            typedValue.recycle()
        }
    }

    fun setFont(font: String?) {
        typeface = TypefaceLoader.getTypeface(font, context)
    }
}
