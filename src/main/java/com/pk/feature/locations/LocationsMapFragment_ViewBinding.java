/*
 * Uses Butter Knife to wire three required views of the map fragment to its click methods, and
 * undoes the wiring on unbind. The constructor keeps each view in a field so that unbind can still
 * detach its listener after the fragment reference has been dropped.
 */
package com.pk.feature.locations;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pk.R;

public final class LocationsMapFragment_ViewBinding implements Unbinder {
    private LocationsMapFragment target;

    private View viewMoreInfoView;
    private View buttonResearchView;
    private View viewInMapsView;

    @UiThread
    public LocationsMapFragment_ViewBinding(final LocationsMapFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, so all three ids must
        // exist in the fragment's view.
        view = Utils.findRequiredView(source, R.id.view_more_info, "method 'viewMoreInfo'");
        viewMoreInfoView = view;
        // The debouncing listener ignores further clicks until a reset it posts to the main thread
        // runs, so rapid taps don't start the action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewMoreInfo();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_research, "method 'reSearch'");
        buttonResearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.reSearch();
            }
        });
        view = Utils.findRequiredView(source, R.id.view_in_maps, "method 'openInMaps'");
        viewInMapsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openInMaps();
            }
        });
    }

    @Override
    public void unbind() {
        LocationsMapFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Removing the listeners matters because each anonymous listener captures the fragment,
        // and the views would otherwise keep it reachable.
        viewMoreInfoView.setOnClickListener(null);
        viewMoreInfoView = null;
        buttonResearchView.setOnClickListener(null);
        buttonResearchView = null;
        viewInMapsView.setOnClickListener(null);
        viewInMapsView = null;
    }
}
