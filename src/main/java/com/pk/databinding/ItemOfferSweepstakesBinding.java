/*
 * Binds the sweepstakes offer item layout's five child views to typed fields, with the root kept
 * as a RelativeLayout. Either inflate overload ends in bind, which looks each view up in turn and
 * throws on the first id it cannot find, naming that id.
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

public final class ItemOfferSweepstakesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PapyrusTextView buttonAdd;

  @NonNull
  public final ImageView image;

  @NonNull
  public final AppCompatImageView imageType;

  @NonNull
  public final PapyrusTextView labelDescription;

  @NonNull
  public final PapyrusTextView labelName;

  private ItemOfferSweepstakesBinding(@NonNull RelativeLayout rootView,
      @NonNull PapyrusTextView buttonAdd, @NonNull ImageView image,
      @NonNull AppCompatImageView imageType, @NonNull PapyrusTextView labelDescription,
      @NonNull PapyrusTextView labelName) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
    this.image = image;
    this.imageType = imageType;
    this.labelDescription = labelDescription;
    this.labelName = labelName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfferSweepstakesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfferSweepstakesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. Here parent only supplies layout parameters, and
    // the optional addView below does the attach.
    View root = inflater.inflate(R.layout.item_offer_sweepstakes, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfferSweepstakesBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so a root holding none of the expected views reports button_add.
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

      id = R.id.image_type;
      // imageType is typed AppCompatImageView, narrower than the plain ImageView used for image,
      // so a view under image_type that is not an AppCompatImageView fails the cast at this
      // assignment.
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

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ItemOfferSweepstakesBinding((RelativeLayout) rootView, buttonAdd, image, imageType,
          labelDescription, labelName);
    }
    // The id here is the last one assigned before the break, which is the lookup that came back
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
