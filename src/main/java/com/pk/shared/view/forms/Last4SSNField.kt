/*
 * Limits input to four masked digits. Once the base checks pass, it also requires exactly four
 * characters.
 */
package com.pk.shared.view.forms

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet

/**
 * The last four digits of a social security number, masked.
 */
class Last4SSNField(context: Context, attrs: AttributeSet) : BaseEditText(context, attrs) {
    companion object {
        private const val LENGTH = 4
    }

    init {
        editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(LENGTH))
    }

    override fun validate(showError: Boolean): Boolean {
        // A base failure is returned as it is. For example, "123" passes a base check that is not
        // required, then fails here and, with showError, shows errorMessageText.
        if (super.validate(showError)) {
            isValid = text?.length == LENGTH
            if (showError) {
                error = if (isValid) null else errorMessageText
            }
        }
        return isValid
    }
}
