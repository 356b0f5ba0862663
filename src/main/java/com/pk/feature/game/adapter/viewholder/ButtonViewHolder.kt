/*
 * Binds a game-terms section to a text button whose look and whether its click does anything both
 * depend on the section's active flag.
 */
package com.pk.feature.game.adapter.viewholder

import android.view.View
import com.synevo.ui.view.PapyrusTextView
import com.pk.R
import com.pk.shared.repository.games.GameTerms

class ButtonViewHolder(itemView: View) : AbstractGameTermViewHolder<GameTerms.Section>(itemView) {
    val button = itemView.findViewById<PapyrusTextView>(R.id.button)

    var onClick: (() -> Unit)? = null

    override fun bind(item: GameTerms.Section) {
        button.text = item.text
        // A null or false isActive counts as inactive, so the button is drawn at 30% opacity.
        button.alpha = if (item.isActive == true) 1f else 0.3f
        button.setOnClickListener { v: View? -> this.onButtonClick(item) }
    }

    private fun onButtonClick(item: GameTerms.Section?) {
        // Inactive sections swallow the click, so onClick fires only for active ones.
        if (item?.isActive == true) {
            onClick?.invoke()
        }
    }

    companion object {
        @JvmField
        val LAYOUT: Int = R.layout.item_gameterm_button
    }
}
