/*
 * Numeric text field for a gift card PIN, capped at four digits by an input filter, with a length
 * check added after the base validation.
 */
package com.pk.shared.view.forms

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet

class GiftCardPinField @JvmOverloads
constructor(
  context: Context,
  attrs: AttributeSet? = null,
) : BaseEditText(context, attrs) {

  init {
    editText.inputType = InputType.TYPE_CLASS_NUMBER
    editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(4))
  }

  fun isLengthValid(): Boolean = this.text?.length == 4

  override fun validate(showError: Boolean): Boolean {
    setValid(super.validate(showError))
    // Text that passes the base check but has fewer than four digits, e.g. "123", is marked
    // invalid.
    if (isValid() && !isLengthValid()) {
      setValid(false)
      if (showError) {
        error = errorMessageText
      }
    }
    return isValid()
  }
}
