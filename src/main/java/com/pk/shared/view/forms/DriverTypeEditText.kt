/*
 * A selection field that, when clicked, lists items in a PopupMenu anchored to itself. Choosing an
 * entry writes its title both as the shown text and as selected.
 */
package com.pk.shared.view.forms

import android.content.Context
import android.util.AttributeSet
import android.widget.PopupMenu

class DriverTypeEditText(context: Context, attrs: AttributeSet) : BaseSelectEditText<String>(context, attrs) {
    override fun onClicked() {
        val menu = PopupMenu(context, this)
        for (item in items) {
            menu.menu.add(item)
        }

        menu.setOnMenuItemClickListener {
            setText(it.title.toString())
            selected = it.title.toString()
            false
        }

        menu.show()
    }
}
