/*
 * Backs a RecyclerView list of sweepstakes: it holds a mutable list, makes one row holder per row,
 * and binds each row to the entry at its position.
 */
package com.pk.feature.rewards.sweepstakes

import androidx.recyclerview.widget.RecyclerView

class SweepstakesAdapter(val items: java.util.ArrayList<com.pk.shared.models.sweeptakes.Sweepstakes> = arrayListOf()) :
    RecyclerView.Adapter<com.pk.feature.rewards.sweepstakes.SweepstakesViewHolder>() {
    override fun onBindViewHolder(
        holder: com.pk.feature.rewards.sweepstakes.SweepstakesViewHolder,
        position: Int
    ) = holder.bind(items[position])

    override fun onCreateViewHolder(
        parent: android.view.ViewGroup,
        viewType: Int
    ): com.pk.feature.rewards.sweepstakes.SweepstakesViewHolder = com.pk.feature.rewards.sweepstakes.SweepstakesViewHolder(parent)

    override fun getItemCount(): Int = items.size

    /**
     * Replaces the contents in place rather than swapping the list, so the adapter keeps its list.
     * An empty input leaves zero rows, and every visible row is then rebound.
     */
    fun setSweepstakes(sweepstakes: java.util.ArrayList<com.pk.shared.models.sweeptakes.Sweepstakes>) {
        items.clear()
        items.addAll(sweepstakes)
        notifyDataSetChanged()
    }
}
