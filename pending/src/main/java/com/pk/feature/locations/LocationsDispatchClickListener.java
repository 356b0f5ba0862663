/*
 * Routes a click to one of five static handlers chosen by an integer fixed at construction, and
 * casts the captured target and argument to each handler's parameter types. A pair of the wrong
 * types for the selector throws ClassCastException on click.
 */
package com.pk.feature.locations;

import android.view.View;

import com.pk.feature.map_location.MapLocationDetails;
import com.pk.feature.offers.CouponsAdapter;
import com.pk.feature.rewards.punchcards.FanZoneFanPointEntryPoint;
import com.pk.feature.rewards.punchcards.FanZoneSweepstakeTypeGameViewHolder;
import com.pk.shared.models.KwikTripLocation;
import com.pk.shared.models.Section;
import com.pk.shared.repository.games.GameList;

import kotlin.Pair;

public final class LocationsDispatchClickListener implements View.OnClickListener {
    public final int selector;
    public final Object target;
    public final Object argument;

    public LocationsDispatchClickListener(int selector, Object target, Object argument) {
        this.selector = selector;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(final View view) {
        // selector picks which captured handler receives the click
        switch(selector) {
            // Selector numbers belong to this class alone. 0 here reaches a different handler than
            // 0 in the sibling click listener, which handles amenity chips at 1.
            case 0:
                LocationsFragment.onRemoveAmenityClick((LocationsFragment) this.target, (Amenity) this.argument, view);
                break;
            // Unlike cases 0 and 3, target here is the data object, a store, and argument is the
            // screen that owns it. Case 2 uses the same order with a section and its adapter.
            case 1:
                MapLocationDetails.onOpenInMapsClick((KwikTripLocation.Store) this.target, (MapLocationDetails) this.argument, view);
                break;
            case 2:
                CouponsAdapter.SectionViewHolder.onSectionClick((Section) this.target, (CouponsAdapter) this.argument, view);
                break;
            case 3:
                FanZoneFanPointEntryPoint.onClickGame((FanZoneFanPointEntryPoint) this.target, (GameList.Game) this.argument, view);
                break;
            // The argument is cast to a raw Pair, so its element types are not checked here. Only
            // the handler relies on them.
            default:
                FanZoneSweepstakeTypeGameViewHolder.onItemClick((FanZoneSweepstakeTypeGameViewHolder) this.target, (Pair) this.argument, view);
                break;
        }
    }
}
