/*
 * Text field for person names with each word capitalized and no end icon; validation and error
 * keys are inherited from BaseEditText unchanged.
 */
package com.pk.shared.view.forms

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout

class NameEditText @JvmOverloads
constructor(
  context: Context,
  attrs: AttributeSet,
) : BaseEditText(context, attrs) {

  init {
    editText.inputType =
      InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME or
        InputType.TYPE_TEXT_FLAG_CAP_WORDS
    textInputLayout.endIconMode = TextInputLayout.END_ICON_NONE
  }
}
