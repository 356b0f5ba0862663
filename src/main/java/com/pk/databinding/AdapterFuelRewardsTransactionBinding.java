/*
 * Binds the adapter_fuel_rewards_transaction layout, rooted at a LinearLayout, to three required
 * PapyrusTextView fields: inflate builds the tree, bind looks up each child by id and the private
 * constructor stores them. A missing child ends in a NullPointerException naming its id, and
 * getRoot returns the root bind received.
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

public final class AdapterFuelRewardsTransactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PapyrusTextView dateErned;

  @NonNull
  public final PapyrusTextView dateExpiring;

  @NonNull
  public final PapyrusTextView points;

  private AdapterFuelRewardsTransactionBinding(@NonNull LinearLayout rootView,
      @NonNull PapyrusTextView dateErned, @NonNull PapyrusTextView dateExpiring,
      @NonNull PapyrusTextView points) {
    this.rootView = rootView;
    this.dateErned = dateErned;
    this.dateExpiring = dateExpiring;
    this.points = points;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFuelRewardsTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFuelRewardsTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent passed but not attached, the inflater can still build layout params for the
    // parent's type, while the add below happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_fuel_rewards_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFuelRewardsTransactionBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below with its id.
    int id;
    missingId: {
      // The checks run date_erned, date_expiring, points, so with several missing the message
      // names the earliest of these.
      id = R.id.date_erned;
      PapyrusTextView dateErned = ViewBindings.findChildViewById(rootView, id);
      if (dateErned == null) {
        break missingId;
      }

      id = R.id.date_expiring;
      PapyrusTextView dateExpiring = ViewBindings.findChildViewById(rootView, id);
      if (dateExpiring == null) {
        break missingId;
      }

      id = R.id.points;
      PapyrusTextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a root of another class
      // throws ClassCastException here.
      return new AdapterFuelRewardsTransactionBinding((LinearLayout) rootView, dateErned,
          dateExpiring, points);
    }
    // getResourceName gives the package:type/entry form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
