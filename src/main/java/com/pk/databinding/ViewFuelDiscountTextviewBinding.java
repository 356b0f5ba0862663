/*
 * Binds the view_fuel_discount_textview layout, a LinearLayout root whose children show a discount
 * amount, to five typed fields. The inflate overloads create the tree and delegate to bind. bind
 * resolves every child by ID in declaration order and constructs the holder only when all five
 * exist. Since the constructor is private and reached only from bind, every public field of a
 * returned instance is non-null.
 */
package com.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevo.ui.view.PapyrusTextView;
import com.pk.R;

public final class ViewFuelDiscountTextviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PapyrusTextView additionalDiscount;

  @NonNull
  public final PapyrusTextView cents;

  @NonNull
  public final PapyrusTextView centsSymbol;

  @NonNull
  public final PapyrusTextView cpg;

  /**
   * A nested LinearLayout found by ID among the root's descendants, distinct from the root
   * returned by getRoot.
   */
  @NonNull
  public final LinearLayout linearLayoutCardDiscount;

  private ViewFuelDiscountTextviewBinding(@NonNull LinearLayout rootView,
      @NonNull PapyrusTextView additionalDiscount, @NonNull PapyrusTextView cents,
      @NonNull PapyrusTextView centsSymbol, @NonNull PapyrusTextView cpg,
      @NonNull LinearLayout linearLayoutCardDiscount) {
    this.rootView = rootView;
    this.additionalDiscount = additionalDiscount;
    this.cents = cents;
    this.centsSymbol = centsSymbol;
    this.cpg = cpg;
    this.linearLayoutCardDiscount = linearLayoutCardDiscount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFuelDiscountTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFuelDiscountTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the parent only supplies layout params, and addView runs
    // afterward when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_fuel_discount_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFuelDiscountTextviewBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out and is reported by its ID below.
    int id;
    // Each failed lookup breaks out with id still set to the view it sought. For example, if cpg
    // is absent, additional_discount, cents and cents_symbol are found, id is R.id.cpg at the
    // break, and the exception reports cpg's resource name; later views are never searched.
    missingId: {
      id = R.id.additional_discount;
      PapyrusTextView additionalDiscount = ViewBindings.findChildViewById(rootView, id);
      if (additionalDiscount == null) {
        break missingId;
      }

      id = R.id.cents;
      PapyrusTextView cents = ViewBindings.findChildViewById(rootView, id);
      if (cents == null) {
        break missingId;
      }

      id = R.id.cents_symbol;
      PapyrusTextView centsSymbol = ViewBindings.findChildViewById(rootView, id);
      if (centsSymbol == null) {
        break missingId;
      }

      id = R.id.cpg;
      PapyrusTextView cpg = ViewBindings.findChildViewById(rootView, id);
      if (cpg == null) {
        break missingId;
      }

      id = R.id.linearLayoutCardDiscount;
      LinearLayout linearLayoutCardDiscount = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCardDiscount == null) {
        break missingId;
      }

      return new ViewFuelDiscountTextviewBinding((LinearLayout) rootView, additionalDiscount,
          cents, centsSymbol, cpg, linearLayoutCardDiscount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
