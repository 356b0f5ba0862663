/*
 * Binds string options to selector rows and marks the one equal to selected.
 */
package com.pk.shared.dialogs

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pk.feature.contact_us.SelectorItem

class SelectorAdapter(val options: ArrayList<String>, var selected: String?, val callback: SelectorCallback) : RecyclerView.Adapter<SelectorViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectorViewHolder {
        return SelectorViewHolder(parent, callback)
    }
    override fun onBindViewHolder(holder: SelectorViewHolder, position: Int) {
        // The first match is used. With options A, B, A and selected A, only row 0 is marked. A
        // null or absent selected gives -1, so no row is marked.
        holder.bind(SelectorItem(options[position], options.indexOf(selected) == position))
    }
    override fun getItemCount(): Int {
        return options.size
    }
}
