/*
 * Renders one pull-tab game row, with its title, description and a circular banner icon. bind
 * fills the text at once, defers the image load until the icon has been laid out, and sends taps
 * to the host activity. The work is done by private companion helpers that take the holder
 * explicitly.
 */
package com.pk.feature.rewards.punchcards

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.synevo.ui.view.PapyrusTextView
import com.synevo.util.Res
import com.pk.R
import com.pk.shared.activity.CommonMainActivity
import com.pk.shared.repository.games.GameList
import com.pk.shared.view.GlideCircleBorderTransform

class FanZonePullTabTypeGameViewHolder(val activity: CommonMainActivity?, parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.item_layout_fan_zone_pull_tab, parent, false)) {

    /**
     * Each view is looked up on first use and then cached for later binds of this recycled holder.
     */
    private val title: PapyrusTextView by lazy { itemView.findViewById(R.id.title) }
    private val description: PapyrusTextView by lazy { itemView.findViewById(R.id.description) }
    private val icon: ImageView by lazy { itemView.findViewById(R.id.icon) }

    fun bind(game: GameList.Game) {
        // Posting waits until the icon has been measured. Before layout its width and height are
        // 0, and those sizes are passed to override below.
        icon.post { loadBannerIcon(this, game) }
        title.text = game.name
        description.text = game.description
        itemView.setOnClickListener { onItemClick(this, game, it) }
    }

    companion object {

        private fun loadBannerIcon(holder: FanZonePullTabTypeGameViewHolder, game: GameList.Game) {

            Glide
                .with(holder.itemView.context)
                .load(game.bannerImage)
                .fitCenter()
                .override(holder.icon.width, holder.icon.height)
                .transform(GlideCircleBorderTransform(1f, Res.color(R.color.transparent)))
                .into(holder.icon)
        }

        private fun onItemClick(holder: FanZonePullTabTypeGameViewHolder, game: GameList.Game, view: View) {
            // With no activity, a tap does nothing.
            holder.activity?.openGame(game)
        }
    }
}
