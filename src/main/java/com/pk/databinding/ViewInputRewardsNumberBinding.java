/*
 * Binds the view_input_rewards_number layout, a LinearLayout that wraps a single
 * LoyaltyNumberEditText, to a typed field. inflate builds the tree and delegates to bind, which
 * looks up the one required child and throws a NullPointerException naming loyalty_number when it
 * is absent.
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

import com.pk.R;
import com.pk.shared.view.forms.LoyaltyNumberEditText;

public final class ViewInputRewardsNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null for any instance, because bind returns only after this lookup succeeds.
   */
  @NonNull
  public final LoyaltyNumberEditText loyaltyNumber;

  private ViewInputRewardsNumberBinding(@NonNull LinearLayout rootView,
      @NonNull LoyaltyNumberEditText loyaltyNumber) {
    this.rootView = rootView;
    this.loyaltyNumber = loyaltyNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInputRewardsNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInputRewardsNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView keeps attachment in this
    // method; passing true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_input_rewards_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInputRewardsNumberBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out and is reported by its ID below.
    int id;
    missingId: {
      id = R.id.loyalty_number;
      LoyaltyNumberEditText loyaltyNumber = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyNumber == null) {
        break missingId;
      }

      // Reaching here means the edit text was found; the root must also be a LinearLayout or the
      // cast throws ClassCastException.
      return new ViewInputRewardsNumberBinding((LinearLayout) rootView, loyaltyNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
