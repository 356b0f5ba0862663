/*
 * A click-to-select date field whose text is right-aligned and which is valid only when some text
 * is present.
 */
package com.pk.shared.view.fields

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet

class DateSelectorEditText(context: Context, attributeSet: AttributeSet) :
    BaseClickSelectEditText(context, attributeSet) {

    init {
        editText.textAlignment = TEXT_ALIGNMENT_TEXT_END
    }

    /**
     * Takes no showError flag, so an empty field always shows its error.
     */
    override fun isValid(): Boolean {
        val valid = !TextUtils.isEmpty(editText.text)
        setShowError(!valid)
        return valid
    }
}
