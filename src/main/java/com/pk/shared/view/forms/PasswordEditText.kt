package com.pk.shared.view.forms

import android.content.Context
import android.text.InputType
import android.text.TextUtils
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout
import com.synevo.util.Res
import com.pk.R

/**
 * Password field that, after the base checks pass, also needs at least 8 characters with a
 * lowercase letter, an uppercase letter and a digit.
 */
class PasswordEditText(context: Context, attrs: AttributeSet) : BaseEditText(context, attrs) {
    private val MIN_LENGTH = 8
    var username: String? = null

    init {
        // TYPE_CLASS_TEXT with the password variation marks this as a password field; the transformation method
        // below is what masks the characters.
        editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        editText.transformationMethod = PasswordTransformationMethod()
        textInputLayout.endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
        if (!isInEditMode) {
            // A password input type sets a monospace typeface; the field keeps its own.
            setTextInputEditTextTypeface("roboto/roboto_regular.ttf")
            textInputLayout.endIconDrawable = Res.drawable(R.drawable.form_privacy_toggle)
        }
        errorMessageText = "Please enter a valid Password"
    }

    /** Matches any alphabetical characters. */
    fun doesContainLetters(): Boolean {
        val text = getText()
        return if (text != null) ".*[a-zA-Z].*".toRegex().matches(text) else false
    }

    /** Matches any lowercase alphabetical characters. */
    fun doesContainLowerCaseLetters(): Boolean {
        val text = getText()
        return if (text != null) ".*[a-z].*".toRegex().matches(text) else false
    }

    /** Matches any number string. */
    fun doesContainNumbers(): Boolean {
        val text = getText()
        return if (text != null) ".*\\d+.*".toRegex().matches(text) else false
    }

    /** Matches any non-alphanumeric characters (including special characters). */
    fun doesContainSymbols(): Boolean {
        val text = getText()
        return if (text != null) ".*[^A-Za-z0-9].*".toRegex().matches(text) else false
    }

    /** Matches any upper case alphabetical characters. */
    fun doesContainUpperCaseLetters(): Boolean {
        val text = getText()
        return if (text != null) ".*[A-Z].*".toRegex().matches(text) else false
    }

    /** Matches characters a-z, A-Z, 0-9. */
    fun isAlphaNumeric(): Boolean {
        val text = getText()
        return if (text != null) "^[a-zA-Z0-9]*$".toRegex().matches(text) else false
    }

    override fun validate(showError: Boolean): Boolean {
        if (super.validate(showError)) {
            // Symbols are neither required nor rejected; for example "Abcdefg1" passes and
            // "abcdefg1" fails for want of an uppercase letter.
            setValid(!TextUtils.isEmpty(editText.text) && (editText.text?.length ?: 0) >= MIN_LENGTH && doesContainLowerCaseLetters() && doesContainUpperCaseLetters() && doesContainNumbers())
            if (!isValid() && showError) {
                error = errorMessageText
            }
        }

        return isValid()
    }
}
