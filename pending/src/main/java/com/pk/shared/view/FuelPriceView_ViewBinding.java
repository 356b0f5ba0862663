package com.pk.shared.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.c_2;

import com.pk.R;

/**
 * Binds the dollars, cents and fuelType text views of a FuelPriceView from the given root view.
 */
public final class FuelPriceView_ViewBinding implements Unbinder {
    private FuelPriceView target;

    @UiThread
    public FuelPriceView_ViewBinding(FuelPriceView fuelPriceView) {
        this(fuelPriceView, fuelPriceView);
    }

    @UiThread
    public FuelPriceView_ViewBinding(FuelPriceView fuelPriceView, View view) {
        this.target = fuelPriceView;
        // static field read; value unused
        int ignored = c_2.a;
        // Each field is looked up by id under the root view and passed through c_2.a with its
        // field description.
        fuelPriceView.dollars = c_2.a(view.findViewById(R.id.dollars), R.id.dollars, "field 'dollars'", TextView.class);
        fuelPriceView.cents = c_2.a(view.findViewById(R.id.cents), R.id.cents, "field 'cents'", TextView.class);
        fuelPriceView.fuelType = c_2.a(view.findViewById(R.id.fuelType), R.id.fuelType, "field 'fuelType'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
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
