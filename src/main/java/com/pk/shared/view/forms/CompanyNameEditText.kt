/*
 * Single-line text field for a company name, with each word capitalised and the keyboard variation
 * for person names.
 */
package com.pk.shared.view.forms

import android.content.Context
import android.text.InputType
import android.util.AttributeSet

class CompanyNameEditText : BaseEditText {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        editText.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS or InputType.TYPE_TEXT_VARIATION_PERSON_NAME
        editText.setSingleLine(true)
    }
}
