/*
 * Row holder for a divider; it shows no section data, so binding leaves the inflated layout
 * unchanged.
 */
package com.pk.feature.game.adapter.viewholder

import android.view.View
import com.pk.R
import com.pk.shared.repository.games.GameTerms

class DividerViewHolder(itemView: View) : AbstractGameTermViewHolder<GameTerms.Section>(itemView) {
    override fun bind(item: GameTerms.Section) {
        // do nothing
    }

    companion object {
        @JvmField
        val LAYOUT: Int = R.layout.item_gameterm_divider
    }
}
