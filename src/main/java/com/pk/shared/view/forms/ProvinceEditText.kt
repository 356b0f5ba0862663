/*
 * Province picker: a click shows a popup menu of provinces anchored to this field, and choosing
 * one puts its title into the field as text.
 */
package com.pk.shared.view.forms

import android.content.Context
import android.util.AttributeSet
import android.widget.PopupMenu
import com.pk.R

class ProvinceEditText(context: Context, attrs: AttributeSet) : BaseSelectEditText<String>(context, attrs) {
    override fun onClicked() {
        super.onClicked()
        val menu = PopupMenu(context, this@ProvinceEditText)
        menu.menuInflater.inflate(R.menu.provinces, menu.menu)
        menu.setOnMenuItemClickListener { menuItem ->
            text = menuItem.title.toString()
            false
        }

        menu.show()
    }
}
