/*
 * Numeric reward number field capped at 16 digits. Its validate demands exactly 16 digits, but
 * only while a length filter is installed.
 */
package com.pk.shared.view.forms

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet

class RewardNumberEditText(context: Context, attrs: AttributeSet) : BaseEditText(context, attrs) {

    lateinit var customValidationRule: () -> Boolean

    private val MAX_LENGTH = 16

    init {
        editText.inputType = InputType.TYPE_CLASS_NUMBER
        editText.filters = arrayOf(InputFilter.LengthFilter(MAX_LENGTH))
    }

    fun removeMaxLength() {
        // Clears every filter, so validate finds no LengthFilter and keeps whatever result the
        // base check gave.
        editText.filters = arrayOf()
    }
    override fun validate(showError: Boolean): Boolean {
        if (super.validate(showError)) {
            // With the filter in place, 15 digits fail and 16 pass.
            for (filter in editText.filters) {
                if (filter is InputFilter.LengthFilter) {
                    isValid = editText.text?.length == MAX_LENGTH
                    if (!isValid && showError) {
                        error = errorMessageText
                    }
                    break
                }
            }
        }
        return isValid
    }
}
