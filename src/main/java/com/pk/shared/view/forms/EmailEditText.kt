/*
 * A text field with an email keyboard whose validate adds an email-pattern check after the base
 * check passes.
 */
package com.pk.shared.view.forms

import android.content.Context
import android.text.InputType
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Patterns

class EmailEditText(context: Context, attrs: AttributeSet) : BaseEditText(context, attrs) {

    init {
        editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
    }

    override fun validate(showError: Boolean): Boolean {
        val validate = super.validate(showError)
        if (validate) {
            isValid = !TextUtils.isEmpty(text!!.trim { it <= ' ' }) && Patterns.EMAIL_ADDRESS.matcher(text!!.trim { it <= ' ' }).matches()
            if (showError) {
                error = if (isValid) null else errorMessageText
            }
        } else {
            isValid = false
        }
        return isValid
    }
}
