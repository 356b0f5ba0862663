/*
 * Numeric-only text field for gift card numbers whose server errors are matched through the key
 * "cardnumber".
 */
package com.pk.shared.view.forms

import android.content.Context
import android.text.InputType
import android.util.AttributeSet

class GiftCardNumberEditText @JvmOverloads
constructor(
  context: Context,
  attrs: AttributeSet? = null,
) : BaseEditText(context, attrs) {

  init {
    editText.inputType = InputType.TYPE_CLASS_NUMBER
  }

  override fun getErrorKeys(): Array<String> {
    return arrayOf("cardnumber")
  }
}
