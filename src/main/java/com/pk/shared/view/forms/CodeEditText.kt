/*
 * Numeric code entry limited to six digits, centred and spaced out, with text at size 25 while it
 * holds input and 16 when empty. Validation requires exactly six characters and can show or clear
 * an error message.
 */
package com.pk.shared.view.forms

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import com.google.android.material.textfield.TextInputLayout
import com.synevo.util.Res
import com.pk.R

class CodeEditText(context: Context, attrs: AttributeSet) : BaseEditText(context, attrs) {
    companion object {
        private const val MAX_LENGTH = 6
    }

    init {
        editText.inputType = InputType.TYPE_CLASS_NUMBER
        // The length filter cuts off longer input, including pastes, so the text never exceeds six
        // characters.
        editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(MAX_LENGTH))
        editText.letterSpacing = 1.38f
        if (!this.isInEditMode) {
            setTextInputEditTextTypeface(Res.string(R.string.font_roboto_bold))
        }
        editText.textSize = 16f
        editText.textAlignment = View.TEXT_ALIGNMENT_CENTER
        textInputLayout.endIconMode = TextInputLayout.END_ICON_NONE
    }

    val number: String
        get() = editText.text.toString()

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        super.onTextChanged(text, start, before, count)
        // Only two sizes are used; for example, typing the first digit switches 16 to 25, and
        // deleting the last one switches back.
        editText.textSize = if (text != null && text.length > 0) 25f else 16f
    }

    /**
     * Validate that the entered code has exactly [MAX_LENGTH] characters
     */
    override fun validate(showError: Boolean): Boolean {
        // For example, "12345" is invalid and "123456" is valid; with showError the message is set
        // or cleared to match, and if the base check fails neither step runs.
        if (super.validate(showError)) {
            setValid(
                number.length == MAX_LENGTH
            )
            if (showError) {
                setError(
                    if (isValid) null else "Please enter a valid code"
                )
            }
        }
        return isValid
    }
}
