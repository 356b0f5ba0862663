/*
 * Binding that, when constructed, sets AmenityView's amenityTitle to the TextView with the
 * amenity_title id under a root view, and on unbind clears that field and its own target
 * reference. The class is not final, so subclass bindings can extend it.
 */
package com.pk.shared.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pk.R;

public class AmenityView_ViewBinding implements Unbinder {
    private AmenityView target;

    /**
     * Uses the AmenityView itself as the root to search.
     */
    @UiThread
    public AmenityView_ViewBinding(AmenityView amenityView) {
        this(amenityView, amenityView);
    }

    @UiThread
    public AmenityView_ViewBinding(AmenityView amenityView, View view) {
        this.target = amenityView;
        // The id and field description passed with the lookup let Utils name the field in any
        // error it raises.
        amenityView.amenityTitle = Utils.findRequiredViewAsType(view.findViewById(R.id.amenity_title), R.id.amenity_title, "field 'amenityTitle'", TextView.class);
    }

    /**
     * Subclasses that override this must call it, as CallSuper marks. It clears target first, so a
     * second call finds null and throws.
     */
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
