/*
 * Street address field capped at 30 characters by an input filter. validate checks the same limit
 * after the base check passes.
 */
package com.pk.shared.view.forms

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet

class StreetAddressEditText(context: Context, attrs: AttributeSet) : BaseEditText(context, attrs) {

    init {
        editText.filters = arrayOf(InputFilter.LengthFilter(30))
        // capitalize the first character of each word of a postal address
        editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS or InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS
    }

    override fun validate(showError: Boolean): Boolean {
        if (super.validate(showError)) {
            // Null text counts as length 0, so only the base check can fail an empty field.
            isValid = (editText.text?.length ?: 0) <= 30
            if (showError) {
                error = if (isValid) null else "Please enter a valid value"
            }
        }

        return isValid
    }
}
