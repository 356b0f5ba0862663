/*
 * A check box for forms that counts as valid only when it is checked. Calling validate with
 * showError on an unchecked box sets hasError and switches the button tint to the error color
 * list. The setChecked override reads hasError, so the next check or uncheck restores the normal
 * tint and clears the flag.
 */
package com.pk.shared.view.forms

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import com.synevo.util.TypefaceLoader
import com.pk.R

class PKICheckBox(context: Context, attrs: AttributeSet) : AppCompatCheckBox(context, attrs), Form.FormCheckBoxInterface {
    override fun getView(): View = this

    override var errorAction: (() -> Unit)? = null

    init {
        init()
    }

    var hasError = false

    fun init() {
        // This is the normal tint. validate swaps it for the error list and setChecked swaps it
        // back.
        buttonTintList = ContextCompat.getColorStateList(context, R.color.check_box_color)
    }

    override fun isValid(): Boolean {
        return isChecked
    }

    override fun validate(showError: Boolean): Boolean {
        if (showError && !isValid()) {
            hasError = true
            buttonTintList = ContextCompat.getColorStateList(context, R.color.check_box_color_error)
        } else {
            hasError = false
        }

        return isValid()
    }

    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        if (hasError) {
            buttonTintList = ContextCompat.getColorStateList(context, R.color.check_box_color)
            hasError = false
        }
    }

    fun setFont(value: String) {
        typeface = TypefaceLoader.getTypeface(value, context)
    }
}
