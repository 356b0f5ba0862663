/*
 * Free-text comment field of up to 500 characters, with a live counter, a Done action and a filter
 * that rejects emoji-like characters.
 */
package com.pk.shared.view.forms

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo

class CommentEditText(context: Context, attrs: AttributeSet) : BaseEditText(context, attrs) {
    init {
        editText.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(500),
            // reject surrogates and other symbols such as emoji
            InputFilter { source, start, end, dest, dstart, dend ->
                for (i in start until end) {
                    // If any character in the inserted range is a surrogate or other symbol, the
                    // whole insertion is dropped, not just that character; for example, pasting
                    // "ok 👍" inserts nothing, while returning null keeps the input as typed.
                    val type = Character.getType(source[i])
                    if (type == Character.SURROGATE.toInt() || type == Character.OTHER_SYMBOL.toInt()) {
                        return@InputFilter ""
                    }
                }
                null
            }
        )
        editText.imeOptions = EditorInfo.IME_ACTION_DONE
        editText.setRawInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
        textInputLayout.counterMaxLength = 500
        textInputLayout.isCounterEnabled = true
    }

    override fun validate(showError: Boolean): Boolean {
        if (super.validate(showError)) {
            // This limit matches the 500-character filter and counter.
            return (editText.text?.length ?: 0) <= 500
        }
        return false
    }
}
