/*
 * Binding that fills a HoursView's day, opens, closes and divider fields with the required
 * TextViews under a root view, plus an optional bottomLine view. unbind nulls all five and the
 * target reference. A second unbind throws IllegalStateException.
 */
package com.pk.shared.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pk.R;

public final class HoursView_ViewBinding implements Unbinder {
    private HoursView target;

    @UiThread
    public HoursView_ViewBinding(HoursView hoursView) {
        // The HoursView is searched as its own root.
        this(hoursView, hoursView);
    }

    @UiThread
    public HoursView_ViewBinding(HoursView hoursView, View view) {
        this.target = hoursView;
        hoursView.day = Utils.findRequiredViewAsType(view.findViewById(R.id.day), R.id.day, "field 'day'", TextView.class);
        hoursView.opens = Utils.findRequiredViewAsType(view.findViewById(R.id.opens), R.id.opens, "field 'opens'", TextView.class);
        hoursView.closes = Utils.findRequiredViewAsType(view.findViewById(R.id.closes), R.id.closes, "field 'closes'", TextView.class);
        // divider is bound as a TextView like the three text fields, so the layout element with
        // the divider id is expected to be a TextView.
        hoursView.divider = Utils.findRequiredViewAsType(view.findViewById(R.id.divider), R.id.divider, "field 'divider'", TextView.class);
        // bottomLine is read straight from findViewById without going through Utils, so it stays
        // null if the layout lacks the id.
        hoursView.bottomLine = view.findViewById(R.id.bottomLine);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // A null target means this binding was already unbound.
        HoursView hoursView = this.target;
        if (hoursView != null) {
            this.target = null;
            hoursView.day = null;
            hoursView.opens = null;
            hoursView.closes = null;
            hoursView.divider = null;
            // bottomLine is cleared even when the lookup left it null, which is harmless.
            hoursView.bottomLine = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
