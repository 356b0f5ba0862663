/*
 * Numeric field for a 16-digit loyalty number whose server errors use the key "cardnumber"; the
 * base validation must pass before the length is checked.
 */
package com.pk.shared.view.forms

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet

class LoyaltyNumberEditText @JvmOverloads
constructor(
  context: Context,
  attrs: AttributeSet? = null,
) : BaseEditText(context, attrs) {

  private val MAX_LENGTH = 16

  init {
    editText.inputType = InputType.TYPE_CLASS_NUMBER
    editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(MAX_LENGTH))
  }

  override fun getErrorKeys(): Array<String> {
    return arrayOf("cardnumber")
  }

  // Drops every input filter, including the 16-character cap, so longer text can be typed, but
  // validate still accepts exactly 16 characters only.
  fun resetMaxLength() {
    editText.filters = arrayOf<InputFilter>()
  }

  override fun validate(showError: Boolean): Boolean {
    // When the base check fails its result stands, and no length check or error change happens
    // here.
    if (super.validate(showError)) {
      val inputText = editText.text
      setValid(inputText?.length == MAX_LENGTH)

      if (showError) {
        error = if (isValid()) null else errorMessageText
      }
    }
    return isValid()
  }
}
