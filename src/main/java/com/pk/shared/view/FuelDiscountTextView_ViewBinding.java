/*
 * Binding that sets a FuelDiscountTextView's three text fields and its card-discount layout to the
 * views with matching ids under a root view, and later releases them. The one-argument constructor
 * searches the view itself. unbind clears the four fields and the target reference. It succeeds
 * only on its first call after construction and throws on any later call.
 */
package com.pk.shared.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synevo.ui.view.PapyrusTextView;
import com.pk.R;

public final class FuelDiscountTextView_ViewBinding implements Unbinder {
    private FuelDiscountTextView target;

    @UiThread
    public FuelDiscountTextView_ViewBinding(FuelDiscountTextView fuelDiscountTextView) {
        this(fuelDiscountTextView, fuelDiscountTextView);
    }

    @UiThread
    public FuelDiscountTextView_ViewBinding(FuelDiscountTextView fuelDiscountTextView, View view) {
        this.target = fuelDiscountTextView;
        // Each lookup passes the id together with a field description, and the field type is given
        // as a class token: PapyrusTextView here and LinearLayout for the last field.
        fuelDiscountTextView.cents = Utils.findRequiredViewAsType(view.findViewById(R.id.cents), R.id.cents, "field 'cents'", PapyrusTextView.class);
        fuelDiscountTextView.cents_symbol = Utils.findRequiredViewAsType(view.findViewById(R.id.cents_symbol), R.id.cents_symbol, "field 'cents_symbol'", PapyrusTextView.class);
        fuelDiscountTextView.additionalDiscount = Utils.findRequiredViewAsType(view.findViewById(R.id.additional_discount), R.id.additional_discount, "field 'additionalDiscount'", PapyrusTextView.class);
        fuelDiscountTextView.linearLayoutCardDiscount = Utils.findRequiredViewAsType(view.findViewById(R.id.linearLayoutCardDiscount), R.id.linearLayoutCardDiscount, "field 'linearLayoutCardDiscount'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // The target is copied to a local before this.target is nulled, so its fields can still be
        // cleared afterwards. A null target means unbind already ran.
        FuelDiscountTextView fuelDiscountTextView = this.target;
        if (fuelDiscountTextView != null) {
            this.target = null;
            fuelDiscountTextView.cents = null;
            fuelDiscountTextView.cents_symbol = null;
            fuelDiscountTextView.additionalDiscount = null;
            fuelDiscountTextView.linearLayoutCardDiscount = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
