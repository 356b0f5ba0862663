/*
 * Routes a view click to one of four static handlers, chosen by an integer fixed at construction,
 * and passes along two captured objects plus the clicked view. The fields are final, so each
 * listener keeps one routing for its whole life.
 */
package com.pk.feature.game.adapter.viewholder;

import android.view.View;

import com.pk.feature.locations.LocationsAdapter;
import com.pk.feature.rewards.punchcards.FanZonePullTabTypeGameViewHolder;
import com.pk.shared.repository.games.GameList;
import com.pk.shared.repository.games.GameTerms;
import com.pk.shared.util.DebouncingClickListenerUtil;

import debounce.DebouncedClickAction;

public final class GameViewHolderClickListener implements View.OnClickListener {
    public final int selector;
    /**
     * target and argument are untyped. Each case casts them to the types its handler expects, so a
     * pair that doesn't match the selector throws ClassCastException at click time, not at
     * construction.
     */
    public final Object target;
    public final Object argument;

    public GameViewHolderClickListener(int selector, Object target, Object argument) {
        this.selector = selector;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(final View view) {
        // selector picks which captured handler receives the click
        switch(selector) {
            case 0:
                ButtonViewHolder.onButtonClick((GameTerms.Section) this.target, (ButtonViewHolder) this.argument, view);
                break;
            case 1:
                LocationsAdapter.LocationViewHolder.openInMaps((LocationsAdapter) this.target, (LocationsAdapter.LocationViewHolder) this.argument, view);
                break;
            case 2:
                FanZonePullTabTypeGameViewHolder.onItemClick((FanZonePullTabTypeGameViewHolder) this.target, (GameList.Game) this.argument, view);
                break;
            // Any selector other than 0, 1 or 2, for example 3 or -1, lands here and reaches the
            // debounced dispatcher, with target cast to a View.
            default:
                DebouncingClickListenerUtil.dispatchOnClick((View) this.target, (DebouncedClickAction) this.argument, view);
                break;
        }
    }
}
