/*
 * Uses Butter Knife to bind the fragment's list view by id and clears that field again on unbind.
 */
package com.pk.feature.locations;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pk.R;

public final class LocationsListFragment_ViewBinding implements Unbinder {
    private LocationsListFragment target;

    @UiThread
    public LocationsListFragment_ViewBinding(LocationsListFragment target, View source) {
        this.target = target;

        int viewId;
        viewId = R.id.locations_list;
        // The lookup uses plain findViewById rather than findRequiredView, so a missing id is not
        // rejected here. castView checks only the type against RecyclerView.
        target.locationslist = Utils.castView(source.findViewById(viewId), viewId, "field 'locationslist'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LocationsListFragment target = this.target;
        // Calling unbind twice throws, because the first call nulls the target before it clears
        // the field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.locationslist = null;
    }
}
