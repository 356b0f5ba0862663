/*
 * Shows a section's image in a row, loaded by Glide.
 */
package com.pk.feature.game.adapter.viewholder

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.pk.R
import com.pk.shared.repository.games.GameTerms

class ImageViewHolder(itemView: View) : AbstractGameTermViewHolder<GameTerms.Section>(itemView) {
    val image = itemView.findViewById<ImageView>(R.id.image)
    override fun bind(item: GameTerms.Section) {
        // The gray background color is shown as a placeholder while the image loads.
        Glide.with(itemView.context)
            .load(item.image)
            .placeholder(R.color.activity_background_gray)
            .into(image)
    }

    companion object {
        @JvmField
        val LAYOUT: Int = R.layout.item_gameterm_image
    }
}
