/*
 * Lists string options as rows with a radio icon and marks the row whose text equals selected.
 * ButterKnife binds each ViewHolder's views when the holder is created. Tapping a row stores its
 * item as the adapter's selected value, then redraws every row so only matching rows show the
 * active icon.
 */
package com.pk.feature.pickerDialog

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.pk.R

@StabilityInferred(parameters = 0)
class PickerAdapter(var items: List<String>, var selected: String?) : RecyclerView.Adapter<PickerAdapter.ViewHolder>() {


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context)
        .inflate(R.layout.item_picker, parent, false)) {
        @JvmField
        @BindView(R.id.image)
        var image: ImageView? = null

        @JvmField
        @BindView(R.id.text)
        var text: TextView? = null

        /**
         * Remembers which option this row shows, so a click can record it as selected.
         */
        var item: String? = null

        init {
            ButterKnife.bind(this, itemView)
        }

        fun bind(item: String) {
            this.item = item
            text!!.text = item
            // The match compares string content, so if two items are equal, both rows show the
            // active icon.
            image!!.setImageResource(if (item == selected) R.drawable.ic_radio_active else R.drawable.ic_radio)
        }

        @OnClick(R.id.layout)
        fun onCheckedChanged() {
            // The inner class writes the adapter-wide selected value. The icon changes at once,
            // and notifyDataSetChanged then rebinds all rows, which clears the icon on the
            // previously chosen row.
            selected = item
            image!!.setImageResource(R.drawable.ic_radio_active)
            notifyDataSetChanged()
        }

    }
}
