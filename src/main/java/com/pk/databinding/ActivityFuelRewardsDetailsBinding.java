/*
 * Binds the fuel-rewards details layout: inflate builds the tree, and bind looks up eight required
 * children by id, including two AppCompatImageView date arrows, the rewards RecyclerView and
 * several text views. No nested binding is involved: every child is stored as the view found. The
 * first missing child, in declaration order, ends binding with a NullPointerException naming its
 * resource.
 */
package com.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevo.ui.view.PapyrusTextView;
import com.pk.R;
import com.pk.shared.view.FuelDiscountTextView;

public final class ActivityFuelRewardsDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * dateBack and dateForward share the AppCompatImageView type; the lookup returns each already
   * cast to it.
   */
  @NonNull
  public final AppCompatImageView dateBack;

  @NonNull
  public final AppCompatImageView dateForward;

  @NonNull
  public final PapyrusTextView dateText;

  @NonNull
  public final PapyrusTextView description;

  @NonNull
  public final FuelDiscountTextView fuelDiscountTextview;

  @NonNull
  public final PapyrusTextView noPoints;

  /**
   * The RecyclerView is only located here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rewardsRecycler;

  @NonNull
  public final PapyrusTextView viewFuelDiscounts;

  private ActivityFuelRewardsDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView dateBack, @NonNull AppCompatImageView dateForward,
      @NonNull PapyrusTextView dateText, @NonNull PapyrusTextView description,
      @NonNull FuelDiscountTextView fuelDiscountTextview, @NonNull PapyrusTextView noPoints,
      @NonNull RecyclerView rewardsRecycler, @NonNull PapyrusTextView viewFuelDiscounts) {
    this.rootView = rootView;
    this.dateBack = dateBack;
    this.dateForward = dateForward;
    this.dateText = dateText;
    this.description = description;
    this.fuelDiscountTextview = fuelDiscountTextview;
    this.noPoints = noPoints;
    this.rewardsRecycler = rewardsRecycler;
    this.viewFuelDiscounts = viewFuelDiscounts;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFuelRewardsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFuelRewardsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true; the manual addView below does the
    // attaching, so the root is added at most once.
    View root = inflater.inflate(R.layout.activity_fuel_rewards_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFuelRewardsDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups go dateBack, dateForward, dateText, description, fuel_discount_textview, noPoints,
    // rewards_recycler, viewFuelDiscounts; with dateText absent, id holds R.id.dateText at the
    // break and description onward are never looked up.
    missingId: {
      id = R.id.dateBack;
      AppCompatImageView dateBack = ViewBindings.findChildViewById(rootView, id);
      if (dateBack == null) {
        break missingId;
      }

      id = R.id.dateForward;
      AppCompatImageView dateForward = ViewBindings.findChildViewById(rootView, id);
      if (dateForward == null) {
        break missingId;
      }

      id = R.id.dateText;
      PapyrusTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.description;
      PapyrusTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.fuel_discount_textview;
      // The id uses an underscore form while the field is camelCase; the id, not the field name,
      // is what the lookup and any error message use.
      FuelDiscountTextView fuelDiscountTextview = ViewBindings.findChildViewById(rootView, id);
      if (fuelDiscountTextview == null) {
        break missingId;
      }

      id = R.id.noPoints;
      PapyrusTextView noPoints = ViewBindings.findChildViewById(rootView, id);
      if (noPoints == null) {
        break missingId;
      }

      id = R.id.rewards_recycler;
      RecyclerView rewardsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rewardsRecycler == null) {
        break missingId;
      }

      id = R.id.viewFuelDiscounts;
      PapyrusTextView viewFuelDiscounts = ViewBindings.findChildViewById(rootView, id);
      if (viewFuelDiscounts == null) {
        break missingId;
      }

      // All eight views are non-null here, and the root is cast to RelativeLayout.
      return new ActivityFuelRewardsDetailsBinding((RelativeLayout) rootView, dateBack, dateForward,
          dateText, description, fuelDiscountTextview, noPoints, rewardsRecycler,
          viewFuelDiscounts);
    }
    // Only reached after a break, with id naming the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
