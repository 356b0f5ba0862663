/*
 * Numeric field capped at 16 digits whose validation adds a length limit after the base check.
 */
package com.pk.shared.view.forms

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet

class NumberEditText @JvmOverloads
constructor(
  context: Context,
  attrs: AttributeSet
) : BaseEditText(context, attrs) {

  private val MAX_LENGTH = 16

  init {
    editText.inputType = InputType.TYPE_CLASS_NUMBER
    editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(MAX_LENGTH))
  }

  override fun validate(showError: Boolean): Boolean {
    if (super.validate(showError)) {
      val inputText = editText.text
      // Null text counts as length 0, and the error text below is set or cleared whether or not
      // showError is true.
      setValid((inputText?.length ?: 0) <= MAX_LENGTH)
      error = if (isValid()) null else "Please enter a valid number"
    }
    return isValid()
  }
}
