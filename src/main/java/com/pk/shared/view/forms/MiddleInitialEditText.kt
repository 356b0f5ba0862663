/*
 * Text field that holds a single letter for a middle initial, typed with name capitalization and
 * no end icon.
 */
package com.pk.shared.view.forms

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout

class MiddleInitialEditText(context: Context, attrs: AttributeSet) : BaseEditText(context, attrs) {

  init {
    editText.inputType =
      InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME or
        InputType.TYPE_TEXT_FLAG_CAP_WORDS
    val alphaRegex = Regex("[a-zA-Z]")
    // Filters run in order: the first keeps only ASCII letters from each insertion, e.g. pasting
    // "j." leaves "j", then the length filter caps the field at one character.
    editText.filters =
      arrayOf<InputFilter>(
        InputFilter { source: CharSequence, _, _, _, _, _ ->
          val sb = StringBuilder()
          for (i in source) {
            if (alphaRegex.matches(i.toString())) {
              sb.append(i)
            }
          }
          return@InputFilter sb
        },
        InputFilter.LengthFilter(1)
      )
    textInputLayout.endIconMode = TextInputLayout.END_ICON_NONE
  }
}
