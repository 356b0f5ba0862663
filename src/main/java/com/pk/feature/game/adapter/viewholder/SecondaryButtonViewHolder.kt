/*
 * Binds a section's text to a secondary button whose click opens the account-editing screen.
 */
package com.pk.feature.game.adapter.viewholder

import android.content.Intent
import android.view.View
import com.pk.R
import com.pk.feature.editAccount.EditAccountInfoActivity
import com.pk.shared.repository.games.GameTerms
import com.pk.shared.view.KTSecondaryButton

class SecondaryButtonViewHolder(itemView: View) :
    AbstractGameTermViewHolder<GameTerms.Section>(itemView) {
    val button = itemView.findViewById<KTSecondaryButton>(R.id.button)

    var onClick: (() -> Unit)? = null

    override fun bind(item: GameTerms.Section) {
        button.text = item.text
        // Each bind replaces the previous listener, so a reused row never keeps two.
        button.setOnClickListener { v: View? -> this.onButtonClick(v) }
    }

    /**
     * The click ignores both the section and the clicked view, and starts EditAccountInfoActivity
     * from the row's own context.
     */
    private fun onButtonClick(view: View?) {
        val i = Intent(itemView.context, EditAccountInfoActivity::class.java)
        itemView.context.startActivity(i)
    }

    companion object {
        @JvmField
        val LAYOUT: Int = R.layout.item_gameterm_secondary_button
    }
}
