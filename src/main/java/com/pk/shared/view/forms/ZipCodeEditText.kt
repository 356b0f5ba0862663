/*
 * A numeric field limited to five characters, with the end icon turned off. Validation first runs
 * the base checks, then requires exactly five characters.
 */
package com.pk.shared.view.forms

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout

class ZipCodeEditText(
    context: Context, attrs: AttributeSet
) : BaseEditText(context, attrs) {
    companion object {
        private const val MAX_LENGTH = 5
    }

    init {
        editText.inputType = InputType.TYPE_CLASS_NUMBER
        editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(MAX_LENGTH))
        textInputLayout.endIconMode = TextInputLayout.END_ICON_NONE
    }

    override fun validate(showError: Boolean): Boolean {
        if (super.validate(showError)) {
            // This check is reached only when the base check passes: 1234 fails and 12345 passes.
            // Otherwise the error text is left alone and isValid is returned as it stands.
            isValid = (number.length == MAX_LENGTH)

            if (showError) {
                error = if (isValid) null else "Please enter a valid zip"
            }
        }

        return isValid
    }

    val number: String
        get() = editText.text.toString()
}
