/*
 * Binds the visit reward offer item layout to typed fields, one of which refers to the root layout
 * itself. Each inflate overload creates the view tree and delegates to bind. bind finds six child
 * views by id in order, reuses the root for layoutVisitReward, and throws naming the first id that
 * is missing. Once built, the binding only hands out the same view references and holds no other
 * state.
 */
package com.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevo.ui.view.PapyrusTextView;
import com.pk.R;

public final class ItemOfferVisitRewardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PapyrusTextView buttonChange;

  @NonNull
  public final ImageView image;

  @NonNull
  public final AppCompatImageView imageType;

  @NonNull
  public final PapyrusTextView labelDescription;

  @NonNull
  public final PapyrusTextView labelName;

  @NonNull
  public final PapyrusTextView labelVisitThreshold;

  /**
   * Refers to the same object as rootView; bind fills it from the root instead of by lookup.
   */
  @NonNull
  public final RelativeLayout layoutVisitReward;

  private ItemOfferVisitRewardBinding(@NonNull RelativeLayout rootView,
      @NonNull PapyrusTextView buttonChange, @NonNull ImageView image,
      @NonNull AppCompatImageView imageType, @NonNull PapyrusTextView labelDescription,
      @NonNull PapyrusTextView labelName, @NonNull PapyrusTextView labelVisitThreshold,
      @NonNull RelativeLayout layoutVisitReward) {
    this.rootView = rootView;
    this.buttonChange = buttonChange;
    this.image = image;
    this.imageType = imageType;
    this.labelDescription = labelDescription;
    this.labelName = labelName;
    this.labelVisitThreshold = labelVisitThreshold;
    this.layoutVisitReward = layoutVisitReward;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfferVisitRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfferVisitRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching happens below when requested.
    View root = inflater.inflate(R.layout.item_offer_visit_reward, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent set to true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfferVisitRewardBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // The order of these checks decides which id the error names; with buttonChange and
      // labelName both absent, it names buttonChange.
      id = R.id.buttonChange;
      PapyrusTextView buttonChange = ViewBindings.findChildViewById(rootView, id);
      if (buttonChange == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_type;
      AppCompatImageView imageType = ViewBindings.findChildViewById(rootView, id);
      if (imageType == null) {
        break missingId;
      }

      id = R.id.labelDescription;
      PapyrusTextView labelDescription = ViewBindings.findChildViewById(rootView, id);
      if (labelDescription == null) {
        break missingId;
      }

      id = R.id.labelName;
      PapyrusTextView labelName = ViewBindings.findChildViewById(rootView, id);
      if (labelName == null) {
        break missingId;
      }

      id = R.id.labelVisitThreshold;
      PapyrusTextView labelVisitThreshold = ViewBindings.findChildViewById(rootView, id);
      if (labelVisitThreshold == null) {
        break missingId;
      }

      // The root is used directly instead of through a lookup, because findChildViewById searches
      // only beneath the root and would not match the root itself. This field therefore can never
      // be the reported missing id, and the cast throws ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout layoutVisitReward = (RelativeLayout) rootView;

      // By this point all six looked-up views are non-null, so every constructor argument meets
      // its NonNull annotation.
      return new ItemOfferVisitRewardBinding((RelativeLayout) rootView, buttonChange, image,
          imageType, labelDescription, labelName, labelVisitThreshold, layoutVisitReward);
    }
    // The message carries the resource name of the id whose lookup returned null, turned into text
    // by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
