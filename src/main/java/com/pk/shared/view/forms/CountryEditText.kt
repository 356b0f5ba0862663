/*
 * Selector for a country that starts at USA, lists every Country value in a popup, and keeps
 * selected in step with the shown text. Picking an item, restoring state or setting text in code
 * all go through setText, so the selection and callback follow the label.
 */
package com.pk.shared.view.forms

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.PopupMenu
import com.pk.shared.models.Country

class CountryEditText(context: Context, attrs: AttributeSet) :
    BaseSelectEditText<Country>(context, attrs) {

    init {
        items = Country.values().toList()
        selected = Country.USA
        text = Country.USA.toString()
        callback?.invoke(Country.USA)
    }

    override fun getText(): String {
        return super.getText()
    }

    override fun onClicked() {
        super.onClicked()
        PopupMenu(context, this).apply {
            items.forEach { menu.add(it.toString()) }
            setOnMenuItemClickListener { item ->
                text = item.title.toString()
                false
            }
        }.run {
            show()
        }
    }

    // The restored text brings its selection back, and with it the callback that shows the country's fields.
    override fun onRestoreInstanceState(state: Parcelable?) {
        super.onRestoreInstanceState(state)
        setText(text)
    }

    override fun setText(text: String) {
        // Text matching no Country label sets selected to null, which does not call callback.
        selected = items.firstOrNull { it.toString() == text }
        super.setText(text)
    }
}
