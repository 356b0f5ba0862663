/*
 * Binding that sets a FuelPriceView's dollars, cents and fuelType TextViews to the views with
 * matching ids under a root view, and on unbind clears them and drops its reference to the view.
 * Construction does the lookups and unbind releases them. A binding can be unbound once and throws
 * IllegalStateException on a second call.
 */
package com.pk.shared.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pk.R;

public final class FuelPriceView_ViewBinding implements Unbinder {
    private FuelPriceView target;

    /**
     * Single-argument form: the FuelPriceView is both the object that gets the fields and the root
     * that is searched.
     */
    @UiThread
    public FuelPriceView_ViewBinding(FuelPriceView fuelPriceView) {
        this(fuelPriceView, fuelPriceView);
    }

    @UiThread
    public FuelPriceView_ViewBinding(FuelPriceView fuelPriceView, View view) {
        this.target = fuelPriceView;
        // Each field is looked up by id under the root view and passed through Utils with its
        // field description.
        fuelPriceView.dollars = Utils.findRequiredViewAsType(view.findViewById(R.id.dollars), R.id.dollars, "field 'dollars'", TextView.class);
        fuelPriceView.cents = Utils.findRequiredViewAsType(view.findViewById(R.id.cents), R.id.cents, "field 'cents'", TextView.class);
        fuelPriceView.fuelType = Utils.findRequiredViewAsType(view.findViewById(R.id.fuelType), R.id.fuelType, "field 'fuelType'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // Keeps the target in a local so its fields can be cleared after this.target is set to
        // null, the value that marks the binding as spent.
        FuelPriceView fuelPriceView = this.target;
        if (fuelPriceView != null) {
            this.target = null;
            fuelPriceView.dollars = null;
            fuelPriceView.cents = null;
            fuelPriceView.fuelType = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
