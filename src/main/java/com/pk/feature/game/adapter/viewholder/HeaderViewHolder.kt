/*
 * Binds a header row: the section text plus an image loaded with Glide. tint separately recolors
 * the text background and the wedge image.
 */
package com.pk.feature.game.adapter.viewholder

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.pk.R
import com.pk.shared.repository.games.GameTerms
import com.pk.shared.view.PKITextView

class HeaderViewHolder(itemView: View) : AbstractGameTermViewHolder<GameTerms.Section>(itemView) {
    val text = itemView.findViewById<PKITextView>(R.id.text)
    val image = itemView.findViewById<ImageView>(R.id.image)
    val wedge = itemView.findViewById<ImageView>(R.id.wedge)

    override fun bind(item: GameTerms.Section) {
        text.text = item.text
        Glide.with(itemView.context).load(item.image).into(image)
    }

    /**
     * bind never calls tint, so callers apply it after binding. Color.parseColor throws
     * IllegalArgumentException for any string it cannot parse.
     */
    fun tint(color: String) {
        text.setBackgroundColor(Color.parseColor(color))
        wedge.setColorFilter(Color.parseColor(color))
    }

    companion object {
        @JvmField
        val LAYOUT: Int = R.layout.item_gameterm_header
    }
}
