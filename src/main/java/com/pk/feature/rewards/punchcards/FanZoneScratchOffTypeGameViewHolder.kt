/*
 * Shows one game as a tappable row in a scratch-off style list. The holder inflates its own row
 * layout and finds the title, description and icon views lazily on first use. Each call to bind
 * fills those views from the game and makes the whole row open that game through the activity.
 */
package com.pk.feature.rewards.punchcards

import android.view.LayoutInflater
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

class FanZoneScratchOffTypeGameViewHolder(
    val activity: CommonMainActivity?,
    parent: ViewGroup,
) :
    RecyclerView.ViewHolder(
        LayoutInflater
            .from(parent.context)
            .inflate(R.layout.item_layout_fan_zone_scratch_off, parent, false),
    ) {
    private val title: PapyrusTextView by lazy { itemView.findViewById(R.id.title) }
    private val description: PapyrusTextView by lazy { itemView.findViewById(R.id.description) }
    private val icon: ImageView by lazy { itemView.findViewById(R.id.icon) }

    fun bind(game: GameList.Game) {
        // The load is posted so that it runs after layout, when icon.width and icon.height hold
        // measured sizes rather than 0. The override then sizes the request to the view.
        icon.post {
            Glide.with(itemView.context)
                .load(game.bannerImage)
                .fitCenter()
                .override(icon.width, icon.height)
                .transform(GlideCircleBorderTransform(1f, Res.color(R.color.transparent)))
                .into(icon)
        }

        title.text = game.name
        description.text = game.description

        // The listener is replaced on every bind, so a recycled row opens the game it was last
        // bound to. With a null activity a tap does nothing.
        itemView.setOnClickListener {
            activity?.openGame(game)
        }
    }
}
