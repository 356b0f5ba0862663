/*
 * Base for autocomplete fields, supplying the layout resource for fields whose inner editor is a
 * PKIAutoCompleteEditText.
 */
package com.pk.shared.view.forms

import android.content.Context
import android.util.AttributeSet
import com.pk.R
import com.pk.shared.view.PKIAutoCompleteEditText

abstract class BaseAutoCompleteEditText(context: Context, attrs: AttributeSet) :
    AbstractEditText<PKIAutoCompleteEditText>(context, attrs) {

    override fun getLayoutId(): Int {
        return R.layout.view_base_autocomplete_edit_text
    }

}
