/*
 * Binds the view_fuel_price layout to typed fields for its text parts and a RelativeLayout
 * wrapper. Callers get an instance only through inflate or bind. inflate builds the tree from the
 * layout resource, and bind resolves the five children in a fixed order before calling the private
 * constructor. If any lookup fails, no binding is created and a NullPointerException names the
 * first missing ID.
 */
package com.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevo.ui.view.PapyrusTextView;
import com.pk.R;

public final class ViewFuelPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PapyrusTextView cents;

  @NonNull
  public final PapyrusTextView dollarSign;

  @NonNull
  public final PapyrusTextView dollars;

  @NonNull
  public final PapyrusTextView fuelType;

  /**
   * A RelativeLayout child located by ID, separate from the LinearLayout root.
   */
  @NonNull
  public final RelativeLayout priceWrap;

  private ViewFuelPriceBinding(@NonNull LinearLayout rootView, @NonNull PapyrusTextView cents,
      @NonNull PapyrusTextView dollarSign, @NonNull PapyrusTextView dollars,
      @NonNull PapyrusTextView fuelType, @NonNull RelativeLayout priceWrap) {
    this.rootView = rootView;
    this.cents = cents;
    this.dollarSign = dollarSign;
    this.dollars = dollars;
    this.fuelType = fuelType;
    this.priceWrap = priceWrap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFuelPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFuelPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_fuel_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFuelPriceBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out and is reported by its ID below.
    int id;
    // The block label lets any failed check jump straight to the error path below; reaching the
    // return means all five views were found, leaving the cast of rootView to LinearLayout as the
    // last check.
    missingId: {
      id = R.id.cents;
      PapyrusTextView cents = ViewBindings.findChildViewById(rootView, id);
      if (cents == null) {
        break missingId;
      }

      id = R.id.dollarSign;
      PapyrusTextView dollarSign = ViewBindings.findChildViewById(rootView, id);
      if (dollarSign == null) {
        break missingId;
      }

      id = R.id.dollars;
      PapyrusTextView dollars = ViewBindings.findChildViewById(rootView, id);
      if (dollars == null) {
        break missingId;
      }

      id = R.id.fuelType;
      PapyrusTextView fuelType = ViewBindings.findChildViewById(rootView, id);
      if (fuelType == null) {
        break missingId;
      }

      id = R.id.priceWrap;
      RelativeLayout priceWrap = ViewBindings.findChildViewById(rootView, id);
      if (priceWrap == null) {
        break missingId;
      }

      return new ViewFuelPriceBinding((LinearLayout) rootView, cents, dollarSign, dollars, fuelType,
          priceWrap);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
