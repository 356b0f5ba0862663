/*
 * Shows one sweepstakes game as a tappable row. The row carries a banner icon, a name, a
 * description and a points value. The game comes from the first element of the bound pair, and the
 * optional sweepstakes details come from the second. The holder inflates its own layout, finds its
 * views lazily, and on bind makes the whole row open the game through the activity.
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
import com.pk.shared.repository.games.SweepstakesGameDetails
import com.pk.shared.view.GlideCircleBorderTransform

class FanZoneSweepstakeTypeGameViewHolder(
    val activity: CommonMainActivity?,
    parent: ViewGroup,
) :
    RecyclerView.ViewHolder(
        LayoutInflater
            .from(parent.context)
            .inflate(R.layout.item_layout_fan_zone_sweepstake, parent, false),
    ) {
    private val icon: ImageView by lazy { itemView.findViewById(R.id.icon) }
    private val title: PapyrusTextView by lazy { itemView.findViewById(R.id.title) }
    private val description: PapyrusTextView by lazy { itemView.findViewById(R.id.description) }
    private val points: PapyrusTextView by lazy { itemView.findViewById(R.id.points) }

    /**
     * pair.first supplies the image, the text and the click target, while pair.second supplies
     * only the points label.
     */
    fun bind(pair: Pair<GameList.Game, SweepstakesGameDetails?>) {
        // The load is posted until after layout so that icon.width and icon.height are measured
        // before they are passed to override.
        icon.post {
            Glide.with(itemView.context)
                .load(pair.first.bannerImage)
                .fitCenter()
                .override(icon.width, icon.height)
                .transform(GlideCircleBorderTransform(1f, Res.color(R.color.transparent)))
                .into(icon)
        }
        title.text = pair.first.name
        description.text = pair.first.description
        // When the details are null, the safe call yields null, and Kotlin's nullable toString
        // writes the text "null" into the label.
        points.text = pair.second?.points.toString()

        // Rebinding replaces the listener, so a recycled row opens the game of its latest pair.
        itemView.setOnClickListener {
            activity?.openGame(pair.first)
        }
    }
}
