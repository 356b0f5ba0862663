package com.pk.shared.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.c_2;

import com.pk.R;

/**
 * Binds amenityTitle on an AmenityView and clears it again on unbind.
 */
public class AmenityView_ViewBinding implements Unbinder {
    private AmenityView target;

    @UiThread
    public AmenityView_ViewBinding(AmenityView amenityView) {
        this(amenityView, amenityView);
    }

    @UiThread
    public AmenityView_ViewBinding(AmenityView amenityView, View view) {
        this.target = amenityView;
        // static field read; value unused
        int ignored = c_2.a;
        // The id and field description passed with the lookup let c_2.a name the field in any
        // error it raises.
        amenityView.amenityTitle = c_2.a(view.findViewById(R.id.amenity_title), R.id.amenity_title, "field 'amenityTitle'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        AmenityView amenityView = this.target;
        if (amenityView != null) {
            this.target = null;
            amenityView.amenityTitle = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
