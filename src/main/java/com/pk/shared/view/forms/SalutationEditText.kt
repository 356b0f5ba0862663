/*
 * Salutation picker that fills the field with the title of the item chosen from a popup menu.
 * Unlike the province and state pickers, its onClicked does not call super.onClicked().
 */
package com.pk.shared.view.forms

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.PopupMenu
import com.pk.R

class SalutationEditText(context: Context, attrs: AttributeSet) : BaseSelectEditText<String>(context, attrs) {
    override fun onClicked() {
        val menu = PopupMenu(context, this@SalutationEditText)
        menu.menuInflater.inflate(R.menu.salutations, menu.menu)
        menu.setOnMenuItemClickListener { menuItem ->
            text = menuItem.title.toString()
            false
        }

        menu.show()
    }
}
