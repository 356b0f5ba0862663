/*
 * Postal code field that rewrites each edit into the form "A1A 1A1". The text is uppercased,
 * stripped of anything but letters and digits, given one space after the third character and
 * capped at seven characters. The input filters cap the length and force capitals before the
 * watcher runs. validate then checks only that the result is exactly seven characters long.
 */
package com.pk.shared.view.forms

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout
import java.util.Locale

class PostalCodeEditText(context: Context, attrs: AttributeSet) : BaseEditText(context, attrs) {
    
    init {
        editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS
        val inputFilters = arrayOf(InputFilter.LengthFilter(MAX_LENGTH), InputFilter.AllCaps())
        editText.filters = inputFilters
        textInputLayout.endIconMode = TextInputLayout.END_ICON_CUSTOM
        editText.addTextChangedListener(CanadianPostalCodeTextWatcher())
    }

    /**
     * @return The entered postal code text.
     */
    val number: String
        get() = editText.text.toString()

    override fun validate(showError: Boolean): Boolean {
        if (super.validate(showError)) {
            val length = number.length
            // Only the length is compared; seven characters after formatting means six letters or
            // digits plus the space.
            isValid = length == MAX_LENGTH
            if (showError) {
                error = if (isValid) null else "Please enter a valid postal code"
            }
        }

        return isValid
    }

    inner class CanadianPostalCodeTextWatcher : TextWatcher {
        private fun formatCanadianPostalCode(value: String): String {
            var postalCode = value.replace(" ", "")
            if (postalCode.length > 3) {
                postalCode = postalCode.substring(0, 3) + " " + postalCode.substring(3)
            }

            return postalCode
        }

        override fun afterTextChanged(editable: Editable) {
            // Example: "k1a-0b1" becomes "K1A0B1" and then "K1A 0B1". "ABCDEFG" becomes "ABC
            // DEFG", and take trims it to "ABC DEF".
            val s = editable.toString().uppercase(Locale.ROOT).replace("[^A-Za-z0-9]".toRegex(), "")
            val formattedString = formatCanadianPostalCode(s).take(MAX_LENGTH)

            // The watcher is detached around setText because setText would otherwise call
            // afterTextChanged again without end.
            editText.removeTextChangedListener(this)
            // Set on the edit text itself, so that formatting checks nothing: a field that is filled in, restored or
            // cleared shows no error until it is checked.
            editText.setText(formattedString)
            // Puts the cursor after the last character, since the whole text was just replaced.
            editText.setSelection(formattedString.length)
            editText.addTextChangedListener(this)
        }

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
    }

    companion object {

        private const val MAX_LENGTH = 7
    }
}
