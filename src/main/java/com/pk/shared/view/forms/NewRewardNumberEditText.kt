/*
 * Numeric field for a 16-digit reward number that is forced invalid, with a fixed manual-entry
 * message, while showOCRWarning is set.
 */
package com.pk.shared.view.forms

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet

class NewRewardNumberEditText
@JvmOverloads
constructor(context: Context, attrs: AttributeSet) : BaseEditText(context, attrs) {

  private val MAX_LENGTH = 16
  var showOCRWarning = false

  init {
    editText.inputType = InputType.TYPE_CLASS_NUMBER
    editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(MAX_LENGTH))
  }

  fun removeMaxLength() {
    editText.filters = arrayOf<InputFilter>()
  }

  override fun validate(showError: Boolean): Boolean {
    // The warning skips the base validation and sets the error even when showError is false.
    if (showOCRWarning) {
      setValid(false)
      error = "Please manually enter your card number."
      return false
    }

    if (super.validate(showError)) {
      // The length rule applies only while a LengthFilter is present, so after removeMaxLength any
      // text that passes the base check is accepted.
      for (filter in editText.filters) {
        if (filter is InputFilter.LengthFilter) {
          val inputText = editText.text
          setValid(inputText?.length == MAX_LENGTH)

          if (!isValid() && showError) {
            error = errorMessageText
          }

          break
        }
      }
    }
    return isValid()
  }
}
