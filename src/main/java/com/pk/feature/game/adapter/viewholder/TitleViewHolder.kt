/*
 * Shows a section's text as a title row.
 */
package com.pk.feature.game.adapter.viewholder

import android.view.View
import com.pk.R
import com.pk.shared.repository.games.GameTerms
import com.pk.shared.view.PKITextView

class TitleViewHolder(itemView: View) : AbstractGameTermViewHolder<GameTerms.Section>(itemView) {
    val text = itemView.findViewById<PKITextView>(R.id.text)
    override fun bind(item: GameTerms.Section) {
        text.text = item.text
    }

    companion object {
        @JvmField
        val LAYOUT: Int = R.layout.item_gameterm_title
    }
}
