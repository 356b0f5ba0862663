/*
 * Inflates one selector row and binds an option to it, styling the label by the row's selected
 * flag.
 */
package com.pk.shared.dialogs

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.synevo.util.Res
import com.synevo.ui.view.PapyrusTextView
import com.pk.R
import com.pk.feature.contact_us.SelectorItem
import com.pk.shared.extension.pick

class SelectorViewHolder(parent: ViewGroup, val callback: SelectorCallback) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_selector, parent, false)) {

    private val label: PapyrusTextView = itemView.findViewById(R.id.label)

    fun bind(dataItem: SelectorItem) {
        label.text = dataItem.item
        label.setTextColor(Res.color(pick(dataItem.selected, R.color.red, R.color.charcole)))
        label.setFont(Res.string(pick(dataItem.selected, R.string.font_roboto_bold, R.string.font_roboto_regular)))
        // Reset on every bind, so a recycled row reports the option it currently shows rather than
        // an earlier one.
        itemView.setOnClickListener { callback.onItemSelected(dataItem.item) }
    }

}
