/*
 * Row holder for blank spacing; it shows no section data, so bind is empty.
 */
package com.pk.feature.game.adapter.viewholder

import android.view.View
import com.pk.R
import com.pk.shared.repository.games.GameTerms

class SpaceViewHolder(itemView: View) : AbstractGameTermViewHolder<GameTerms.Section>(itemView) {
    override fun bind(item: GameTerms.Section) {
        // do nothing
    }

    companion object {
        @JvmField
        val LAYOUT: Int = R.layout.item_gameterm_space
    }
}
