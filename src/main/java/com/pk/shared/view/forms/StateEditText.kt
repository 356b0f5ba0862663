/*
 * State picker: a click opens a popup menu of states anchored to this field, and the chosen item's
 * title becomes the field's text.
 */
package com.pk.shared.view.forms

import android.content.Context
import android.util.AttributeSet
import android.widget.PopupMenu
import com.pk.R

class StateEditText(context: Context, attrs: AttributeSet) : BaseSelectEditText<String>(context, attrs) {
    override fun onClicked() {
        super.onClicked()
        val menu = PopupMenu(context, this@StateEditText)
        menu.menuInflater.inflate(R.menu.states, menu.menu)
        menu.setOnMenuItemClickListener { menuItem ->
            text = menuItem.title.toString()
            false
        }

        menu.show()
    }
}
