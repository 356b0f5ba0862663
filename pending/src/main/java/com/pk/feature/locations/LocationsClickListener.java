/*
 * Routes a click to one of five static handlers, selected by an integer fixed at construction.
 * Each case casts the two captured objects to the types its handler takes and passes the clicked
 * view last. The fields are final, so one listener keeps one routing.
 */
package com.pk.feature.locations;

import android.view.View;

import com.pk.feature.contact_us.SelectorItem;
import com.pk.feature.offers.CouponsFilterAdapter;
import com.pk.feature.offers.models.Category;
import com.pk.shared.dialogs.OptionSelectorDialog;
import com.pk.shared.dialogs.SelectorViewHolder;

public final class LocationsClickListener implements View.OnClickListener {
    public final int selector;
    public final Object target;
    public final Object argument;

    public LocationsClickListener(int selector, Object target, Object argument) {
        this.selector = selector;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(final View view) {
        // selector picks which captured handler receives the click
        switch(selector) {
            // Target and argument roles differ from case to case. Here the nested filter group
            // comes first and its owning activity second, while case 2 puts the adapter first and
            // the category second.
            case 0:
                LocationFilterActivity.FilterGroup.onExpandClick((LocationFilterActivity.FilterGroup) this.target, (LocationFilterActivity) this.argument, view);
                break;
            case 1:
                LocationsFragment.onRemoveAmenityChipClick((LocationsFragment) this.target, (Amenity) this.argument, view);
                break;
            case 2:
                CouponsFilterAdapter.FilterViewHolder.onFilterClick((CouponsFilterAdapter) this.target, (Category) this.argument, view);
                break;
            case 3:
                OptionSelectorDialog.OptionSelectorAdapter.ViewHolder.bindOptionClick((OptionSelectorDialog.OptionSelectorAdapter) this.target, (OptionSelectorDialog.SelectOptionInterface) this.argument, view);
                break;
            // Selectors 4 and above, or negative ones, end up here and reach the selector row
            // handler.
            default:
                SelectorViewHolder.onItemClick((SelectorViewHolder) this.target, (SelectorItem) this.argument, view);
                break;
        }
    }
}
