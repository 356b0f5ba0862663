/*
 * Shows a fan-points entry card in the games list. It fills four text views with fixed strings
 * that do not depend on the bound game, and opens that game through the activity when the card is
 * tapped.
 */
package com.pk.feature.rewards.punchcards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.synevo.ui.view.PapyrusTextView
import com.pk.R
import com.pk.shared.activity.CommonMainActivity
import com.pk.shared.repository.games.GameList

class FanZoneFanPointEntryPoint(
    val activity: CommonMainActivity?,
    parent: ViewGroup,
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(
        R.layout.item_layout_fan_zone_fan_points_entry_point,
        parent,
        false
    )
) {

    /**
     * Each view is looked up on first access and then cached, so a recycled holder does not search
     * the layout again.
     */
    private val title: PapyrusTextView by lazy { itemView.findViewById(R.id.title) }
    private val description: PapyrusTextView by lazy { itemView.findViewById(R.id.description) }
    private val bottomTitle: PapyrusTextView by lazy { itemView.findViewById(R.id.bottom_title) }
    private val bottomDescription: PapyrusTextView by lazy { itemView.findViewById(R.id.bottom_description) }

    fun bind(game: GameList.Game) {
        this.title.setText("Fan Points")
        this.description.setText("525")
        this.bottomTitle.setText("Time's ticking!")
        this.bottomDescription.setText("Redeem {{ ### }} points before they expire in 30 days")

        // Each bind replaces the listener, so a recycled holder opens its newly bound game; taps
        // do nothing when activity is null.
        itemView.setOnClickListener {
            activity?.openGame(game)
        }
    }
}
