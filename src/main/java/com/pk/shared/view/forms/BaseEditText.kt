/*
 * Base for plain text fields, supplying the layout resource whose inner editor is a
 * SelectableEditText.
 */
package com.pk.shared.view.forms

import android.content.Context
import android.util.AttributeSet
import com.pk.R

abstract class BaseEditText(context: Context, attrs: AttributeSet? = null) :
    AbstractEditText<SelectableEditText>(context, attrs) {

    override fun getLayoutId(): Int {
        return R.layout.view_base_edit_text
    }
}
