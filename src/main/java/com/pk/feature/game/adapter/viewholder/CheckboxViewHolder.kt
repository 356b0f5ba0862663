/*
 * Binds a game-terms section to a checkbox row. The box shows the section's checked flag and
 * writes changes back to it, and the label's phrase "Official Rules" becomes a link that calls
 * termsClick.
 */
package com.pk.feature.game.adapter.viewholder

import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import com.pk.R
import com.pk.shared.extension.withClickableSpan
import com.pk.shared.repository.games.GameTerms
import com.pk.shared.view.forms.PKICheckBox

class CheckboxViewHolder(itemView: View) : AbstractGameTermViewHolder<GameTerms.Section>(itemView) {
    private val checkBox = itemView.findViewById<PKICheckBox>(R.id.checkbox)
    private val text = itemView.findViewById<TextView>(R.id.text)

    var onToggle: ((Boolean) -> Unit)? = null

    var termsClick: (() -> Unit)? = null

    override fun bind(item: GameTerms.Section) {
        // The previous binding's listener is cleared before the checked state is set, so this
        // assignment cannot write into that older item.
        checkBox.setOnCheckedChangeListener(null)
        // A null isChecked shows as unchecked, and inactive sections are disabled and dimmed to
        // 60% opacity.
        checkBox.isChecked = item.isChecked == true
        checkBox.isEnabled = item.isActive == true
        checkBox.alpha = if (item.isActive == true) 1f else 0.6f
        // Each toggle is stored on the section itself before onToggle runs, so rebinding the same
        // item keeps the user's choice.
        checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            item.isChecked = isChecked
            onToggle?.invoke(isChecked)
        }
        // Without LinkMovementMethod the clickable span in the label would not receive taps.
        text.movementMethod = LinkMovementMethod.getInstance()
        val sp = SpannableString(item.text)
        text.text = sp.withClickableSpan("Official Rules") {
            termsClick?.invoke()
        }
    }

    companion object {
        @JvmField
        val LAYOUT: Int = R.layout.item_gameterm_checkbox
    }
}
