/*
 * Holds the punch card list and the index of the single expanded card. Each holder's click
 * callback swaps that index and notifies both the old and the new position, so both rows rebind
 * and animate. setPunchCards replaces the contents with a sorted copy and closes any open card.
 */
package com.pk.feature.rewards.punchcards

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pk.shared.models.PunchCard

class PunchCardsAdapter(
    val items: ArrayList<PunchCard> = ArrayList(),
) : RecyclerView.Adapter<PunchCardViewHolder>() {
    /**
     * RecyclerView.NO_POSITION means no card is open; only one card can be expanded at a time.
     */
    var expanded: Int = RecyclerView.NO_POSITION

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): PunchCardViewHolder {
        return PunchCardViewHolder(parent) {
            // Example: card 2 is open and card 5 is tapped. The callback gets 5, lastExpanded
            // becomes 2 and expanded becomes 5, then rows 2 and 5 rebind, so 2 collapses and 5
            // expands.
            val lastExpanded = expanded
            expanded = it
            notifyItemChanged(lastExpanded)
            notifyItemChanged(expanded)
        }
    }

    override fun onBindViewHolder(
        holder: PunchCardViewHolder,
        position: Int,
    ) {
        val item = items[position]
        // The holder picks expand or collapse solely from this comparison.
        holder.bind(item, position == expanded)
    }

    override fun getItemCount(): Int = items.count()

    fun setPunchCards(punchCards: ArrayList<PunchCard>) {
        items.clear()
        // Indices change when the list is replaced, so an old expanded index would point at the
        // wrong card.
        expanded = RecyclerView.NO_POSITION
        // Sorts the caller's list in place, using PunchCard's natural ordering, before it is
        // copied in.
        punchCards.sort()
        items.addAll(punchCards)
        notifyDataSetChanged()
    }
}
