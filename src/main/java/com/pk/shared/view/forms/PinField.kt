/*
 * Masked numeric PIN field whose rules depend on isLinking. When it is false, input is trimmed as
 * it is typed, and validation wants exactly four digits with no leading zero. When it is true,
 * nothing is trimmed and four to six digits pass. validate runs the base check first, then the
 * length rule, then the leading-zero rule, and stops at the first failure.
 */
package com.pk.shared.view.forms

import com.synevo.util.Res
import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout
import com.pk.R
import com.pk.shared.extension.pick

class PinField(context: Context, attrs: AttributeSet? = null) : BaseEditText(context, attrs) {
    /**
     * Read at every edit and at every validate call, so a change takes effect on the next
     * keystroke or check.
     */
    var isLinking = false

    init {
        editText.inputType = InputType.TYPE_CLASS_NUMBER
        editText.transformationMethod = PasswordTransformationMethod()
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // detach while trimming so the edit does not re-trigger this watcher
                editText.removeTextChangedListener(this)
                editable?.let { ed ->
                    val maxLength = isLinking.pick(6, 4)
                    // Only non-linking input is cut back, so a paste keeps just its first
                    // maxLength characters. Linking input is left whole, and isLengthValid rejects
                    // it later if it is too long.
                    if (!isLinking && ed.length > maxLength) {
                        ed.replace(maxLength, ed.length, "")
                    }
                }
                editText.addTextChangedListener(this)
            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        textInputLayout.endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
        if (!isInEditMode) {
            textInputLayout.endIconDrawable = Res.drawable(R.drawable.form_privacy_toggle)
        }
    }

    /**
     * Null text is invalid in both modes. For example, five digits pass when linking and fail
     * otherwise.
     */
    fun isLengthValid(): Boolean {
        return if (isLinking) {
            val allowedRange = 4..6
            val length = text?.length
            length?.let { allowedRange.contains(it) } ?: false
        } else {
            text?.let { it.length == 4 } ?: false
        }
    }

    fun startsWithZero(): Boolean {
        return text?.let { it.lastIndex >= 0 && it[0] == '0' } ?: false
    }

    override fun validate(showError: Boolean): Boolean {
        isValid = super.validate(showError)

        if (isValid && !isLengthValid()) {
            isValid = false
            if (showError) {
                error = errorMessageText
            }
        }
        // A leading zero fails only outside linking mode: "0123" is rejected there but accepted
        // when linking.
        if (isValid && !isLinking && startsWithZero()) {
            isValid = false
            if (showError) {
                error = errorMessageText
            }
        }
        return isValid
    }
}
