/*
 * A single-line, numbers-only field capped at 12 characters, built on the inner editText from
 * BaseEditText. The init block sets the keyboard and input filters once. validate adds a length
 * and digits-only check on top of the base result, and shows the error message only when the base
 * check passed and this one fails.
 */
package com.pk.shared.view.forms

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.util.AttributeSet

class DOTIDEditText(context: Context, attrs: AttributeSet) : BaseEditText(context, attrs) {
    private val MAX_LENGTH = 12

    init {
        editText.setSingleLine(true)
        editText.inputType = InputType.TYPE_CLASS_NUMBER
        val filterArray = arrayOfNulls<InputFilter>(2)
        // When text is pasted, the length filter keeps only what fits; for example, pasting 14
        // digits keeps the first 12.
        filterArray[0] = InputFilter.LengthFilter(MAX_LENGTH)
        // Returns null on every path, so the input is always kept unchanged
        filterArray[1] = InputFilter { source, start, end, _, _, _ ->
            for (i in start until end) {
                if (!Character.isDigit(source[i])) {
                    return@InputFilter null
                } else if (i == end - 1) {
                    return@InputFilter null
                }
            }
            null
        }
        editText.filters = filterArray
    }

    override fun validate(showError: Boolean): Boolean {
        isValid = super.validate(showError)
        if (isValid) {
            // Empty text passes isDigitsOnly, so rejecting an empty field is left to the base
            // check.
            isValid = text!!.length <= MAX_LENGTH && TextUtils.isDigitsOnly(text)
            if (!isValid && showError) {
                error = errorMessageText
            }
        }
        return isValid
    }
}
