/*
 * Click listener that keeps a LocationFilterTarget and an int mode, and on each click passes the
 * target and the clicked view to one of two static handlers. The constructor takes the target
 * first and the mode second.
 */
package com.pk.shared.view.forms;

import android.view.View;

import com.pk.shared.view.toolbar.ToolbarLocations;

import location.LocationFilterTarget;

public final class FormClickListener implements View.OnClickListener {
    public final int mode;
    public final LocationFilterTarget filterTarget;

    public FormClickListener(LocationFilterTarget filterTarget, int mode) {
        this.mode = mode;
        this.filterTarget = filterTarget;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Mode 0 calls AbstractEditText.invokeEndIconClick; every other value goes to
        // ToolbarLocations.onLocationFilterClick.
        switch (this.mode) {
            case 0:
                AbstractEditText.invokeEndIconClick(this.filterTarget, view);
                return;
            default:
                ToolbarLocations.onLocationFilterClick(this.filterTarget, view);
                return;
        }
    }
}
