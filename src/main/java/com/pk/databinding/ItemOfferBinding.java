/*
 * Binds an inflated item_offer tree, exposing sixteen views through final fields: the add button
 * and its layout, the offer image and locked image, the name, description, visits, expired and
 * point-deficit labels, the content, locked and unlocked layouts, and the tag image, label and
 * layout. The inflate overloads build the tree and pass its root to bind. bind runs fifteen id
 * lookups in a fixed order and takes offerLayout from the root itself partway through. Only when
 * every lookup succeeds does it call the private constructor. The first absent child stops binding
 * with an exception naming its resource, so a partly bound offer item can never be returned.
 */
package com.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevo.ui.view.PapyrusTextView;
import com.pk.R;

public final class ItemOfferBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addLayout;

  @NonNull
  public final PapyrusTextView buttonAdd;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageLocked;

  @NonNull
  public final PapyrusTextView labelDescription;

  @NonNull
  public final PapyrusTextView labelExpired;

  @NonNull
  public final PapyrusTextView labelName;

  @NonNull
  public final PapyrusTextView labelVisits;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout lockedLayout;

  @NonNull
  public final RelativeLayout offerLayout;

  @NonNull
  public final PapyrusTextView pointDeficitLabel;

  @NonNull
  public final AppCompatImageView tagImage;

  @NonNull
  public final PapyrusTextView tagLabel;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final LinearLayout unlockedLayout;

  @NonNull
  public static ItemOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the offer root, not parent. A given
    // parent only supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.item_offer, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private ItemOfferBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout addLayout,
      @NonNull PapyrusTextView buttonAdd, @NonNull ImageView image, @NonNull ImageView imageLocked,
      @NonNull PapyrusTextView labelDescription, @NonNull PapyrusTextView labelExpired,
      @NonNull PapyrusTextView labelName, @NonNull PapyrusTextView labelVisits,
      @NonNull LinearLayout layoutContent, @NonNull LinearLayout lockedLayout,
      @NonNull RelativeLayout offerLayout, @NonNull PapyrusTextView pointDeficitLabel,
      @NonNull AppCompatImageView tagImage, @NonNull PapyrusTextView tagLabel,
      @NonNull LinearLayout tagLayout, @NonNull LinearLayout unlockedLayout) {
    this.rootView = rootView;
    this.addLayout = addLayout;
    this.buttonAdd = buttonAdd;
    this.image = image;
    this.imageLocked = imageLocked;
    this.labelDescription = labelDescription;
    this.labelExpired = labelExpired;
    this.labelName = labelName;
    this.labelVisits = labelVisits;
    this.layoutContent = layoutContent;
    this.lockedLayout = lockedLayout;
    this.offerLayout = offerLayout;
    this.pointDeficitLabel = pointDeficitLabel;
    this.tagImage = tagImage;
    this.tagLabel = tagLabel;
    this.tagLayout = tagLayout;
    this.unlockedLayout = unlockedLayout;
  }

  @NonNull
  public static ItemOfferBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // There are fifteen lookups, in the order addLayout, button_add, image, image_locked,
      // labelDescription, labelExpired, labelName, labelVisits, layoutContent, lockedLayout,
      // pointDeficitLabel, tagImage, tagLabel, tagLayout, unlockedLayout. id is reassigned before
      // each lookup, so the break always carries the id of the view that was just missed. If
      // several views are missing, only the earliest one in this order is reported.
      id = R.id.addLayout;
      LinearLayout addLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLayout == null) {
        break missingId;
      }

      id = R.id.button_add;
      PapyrusTextView buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_locked;
      ImageView imageLocked = ViewBindings.findChildViewById(rootView, id);
      if (imageLocked == null) {
        break missingId;
      }

      id = R.id.labelDescription;
      PapyrusTextView labelDescription = ViewBindings.findChildViewById(rootView, id);
      if (labelDescription == null) {
        break missingId;
      }

      id = R.id.labelExpired;
      PapyrusTextView labelExpired = ViewBindings.findChildViewById(rootView, id);
      if (labelExpired == null) {
        break missingId;
      }

      id = R.id.labelName;
      PapyrusTextView labelName = ViewBindings.findChildViewById(rootView, id);
      if (labelName == null) {
        break missingId;
      }

      id = R.id.labelVisits;
      PapyrusTextView labelVisits = ViewBindings.findChildViewById(rootView, id);
      if (labelVisits == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.lockedLayout;
      LinearLayout lockedLayout = ViewBindings.findChildViewById(rootView, id);
      if (lockedLayout == null) {
        break missingId;
      }

      // The root is reused as offerLayout. This step sets no id and cannot break out of the block,
      // but a root that is not a RelativeLayout throws ClassCastException here, before
      // pointDeficitLabel is ever searched for.
      RelativeLayout offerLayout = (RelativeLayout) rootView;

      id = R.id.pointDeficitLabel;
      PapyrusTextView pointDeficitLabel = ViewBindings.findChildViewById(rootView, id);
      if (pointDeficitLabel == null) {
        break missingId;
      }

      id = R.id.tagImage;
      AppCompatImageView tagImage = ViewBindings.findChildViewById(rootView, id);
      if (tagImage == null) {
        break missingId;
      }

      id = R.id.tagLabel;
      PapyrusTextView tagLabel = ViewBindings.findChildViewById(rootView, id);
      if (tagLabel == null) {
        break missingId;
      }

      id = R.id.tagLayout;
      LinearLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.unlockedLayout;
      LinearLayout unlockedLayout = ViewBindings.findChildViewById(rootView, id);
      if (unlockedLayout == null) {
        break missingId;
      }

      // All fifteen children were found by this point, so every @NonNull field receives a non-null
      // view.
      return new ItemOfferBinding((RelativeLayout) rootView, addLayout, buttonAdd, image,
          imageLocked, labelDescription, labelExpired, labelName, labelVisits, layoutContent,
          lockedLayout, offerLayout, pointDeficitLabel, tagImage, tagLabel, tagLayout,
          unlockedLayout);
    }
    // For example, a layout without pointDeficitLabel passes the first ten lookups and the root
    // cast, then breaks with id at R.id.pointDeficitLabel. The message then ends in
    // package:id/pointDeficitLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
