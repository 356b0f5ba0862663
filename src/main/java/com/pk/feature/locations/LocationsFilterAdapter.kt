/*
 * Shows a row of filter pills, each with a text label and a click listener supplied by the caller.
 * setFilters swaps in a new list and calls notifyDataSetChanged, which rebinds every visible pill
 * from that list. Until setFilters is called the list is empty and nothing is shown.
 */
package com.pk.feature.locations

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pk.R

class LocationsFilterAdapter :
    RecyclerView.Adapter<LocationsFilterAdapter.ViewHolder>() {

    private var filters: List<Filter> = ArrayList()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(filters[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent)
    }

    override fun getItemCount(): Int {
        return filters.size
    }

    /**
     * Keeps the given list as it is and redraws all rows, with no per-item change notifications.
     */
    fun setFilters(filters: List<Filter>) {
        this.filters = filters
        notifyDataSetChanged()
    }

    inner class ViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_filter_pill, parent, false)
    ) {
        // Found in the inflated pill (no ButterKnife binding class is generated for this holder).
        var textView: TextView? = itemView.findViewById(R.id.text)

        /**
         * Sets the listener on the whole pill, replacing any listener left from an earlier bind of
         * this holder.
         */
        fun bind(filter: Filter) {
            textView!!.text = filter.value
            itemView.setOnClickListener(filter.listener)
        }
    }

    /**
     * Pairs the label shown in a pill with the action run when it is tapped.
     */
    class Filter(var value: String, var listener: View.OnClickListener)
    interface callback{
        fun removeDistanceFilter()
    }
}
