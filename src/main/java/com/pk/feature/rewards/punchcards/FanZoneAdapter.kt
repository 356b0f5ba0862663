/*
 * Feeds a RecyclerView with game entries, each paired with optional sweepstakes details, and picks
 * a view holder for each entry from its game type. getItemViewType turns the game's type into its
 * enum ordinal. onCreateViewHolder maps that ordinal back to a holder class, and onBindViewHolder
 * gives each holder the part of the pair it needs.
 */
package com.pk.feature.rewards.punchcards

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pk.shared.activity.CommonMainActivity
import com.pk.shared.repository.games.GameList
import com.pk.shared.repository.games.GameType
import com.pk.shared.repository.games.SweepstakesGameDetails

class FanZoneAdapter(
    val activity: CommonMainActivity?,
    var items: ArrayList<Pair<GameList.Game, SweepstakesGameDetails?>> = ArrayList(),
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // View types are enum ordinals, so reordering GameType constants changes every view type;
        // for example, a SCRATCH_OFF game returns SCRATCH_OFF.ordinal, which onCreateViewHolder
        // matches to the scratch-off holder.
        return items[position].first.gameType.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only the sweepstakes holder receives the whole pair with its nullable details, and the
        // others get the game alone; an empty holder matches no branch and is left unbound.
        when (holder) {
            is FanZoneSweepstakeTypeGameViewHolder -> holder.bind(items[position])
            is FanZonePullTabTypeGameViewHolder -> holder.bind(items[position].first)
            is FanZoneScratchOffTypeGameViewHolder -> holder.bind(items[position].first)
            is FanZoneFanPointEntryPoint -> holder.bind(items[position].first)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == GameType.SWEEPSTAKES.ordinal) {
            FanZoneSweepstakeTypeGameViewHolder(activity, parent)
        } else if (viewType == GameType.BREWERS.ordinal) {
            // BREWERS games reuse the sweepstakes holder, so they are also bound with the full
            // pair.
            FanZoneSweepstakeTypeGameViewHolder(activity, parent)
        } else if (viewType == GameType.PULL_TAB.ordinal) {
            FanZonePullTabTypeGameViewHolder(activity, parent)
        } else if (viewType == GameType.SCRATCH_OFF.ordinal) {
            FanZoneScratchOffTypeGameViewHolder(activity, parent)
        } else if (viewType == GameType.FAN_POINT_ENTRY_POINT.ordinal) {
            FanZoneFanPointEntryPoint(activity, parent)
        } else {
            // Any other ordinal falls back to the empty layout.
            FanZoneEmptyViewHolder(parent)
        }
    }
}
