/*
 * Binds the views of the punchcard offer item layout to typed fields, so callers can use them
 * without repeated id lookups. Both inflate overloads create the view tree and end in bind, and
 * callers holding an already inflated root can call bind directly. bind looks up eight child views
 * in a fixed order and builds the binding only if every one is found. Otherwise it throws, naming
 * the resource of the first id that failed. The binding holds no other state, and every field
 * refers into the one view tree that bind received.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevo.ui.view.PapyrusTextView;
import com.pk.R;
import com.pk.shared.view.GradientStepProgressBar;

public final class ItemOfferPunchcardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GradientStepProgressBar graphPunches;

  @NonNull
  public final ImageView image;

  @NonNull
  public final PapyrusTextView labelCurrentPunch;

  @NonNull
  public final PapyrusTextView labelDescription;

  @NonNull
  public final PapyrusTextView labelExpiration;

  @NonNull
  public final PapyrusTextView labelName;

  @NonNull
  public final PapyrusTextView labelPunchCount;

  @NonNull
  public final LinearLayout layoutContent;

  private ItemOfferPunchcardBinding(@NonNull RelativeLayout rootView,
      @NonNull GradientStepProgressBar graphPunches, @NonNull ImageView image,
      @NonNull PapyrusTextView labelCurrentPunch, @NonNull PapyrusTextView labelDescription,
      @NonNull PapyrusTextView labelExpiration, @NonNull PapyrusTextView labelName,
      @NonNull PapyrusTextView labelPunchCount, @NonNull LinearLayout layoutContent) {
    this.rootView = rootView;
    this.graphPunches = graphPunches;
    this.image = image;
    this.labelCurrentPunch = labelCurrentPunch;
    this.labelDescription = labelDescription;
    this.labelExpiration = labelExpiration;
    this.labelName = labelName;
    this.labelPunchCount = labelPunchCount;
    this.layoutContent = layoutContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfferPunchcardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to generate layout parameters from, so the
    // root's XML layout attributes are not applied until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfferPunchcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is still passed so that the root's
    // layout parameters are generated for it, and the attach is done separately below.
    View root = inflater.inflate(R.layout.item_offer_punchcard, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfferPunchcardBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are missing the error names the
      // earliest one; for example, if both image and labelName are absent, the message names
      // image.
      id = R.id.graphPunches;
      // findChildViewById returns null when nothing under rootView has the id. The result is cast
      // to the declared type here, so a view of another type under this id throws
      // ClassCastException instead of returning null.
      GradientStepProgressBar graphPunches = ViewBindings.findChildViewById(rootView, id);
      if (graphPunches == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.labelCurrentPunch;
      PapyrusTextView labelCurrentPunch = ViewBindings.findChildViewById(rootView, id);
      if (labelCurrentPunch == null) {
        break missingId;
      }

      id = R.id.labelDescription;
      PapyrusTextView labelDescription = ViewBindings.findChildViewById(rootView, id);
      if (labelDescription == null) {
        break missingId;
      }

      id = R.id.labelExpiration;
      PapyrusTextView labelExpiration = ViewBindings.findChildViewById(rootView, id);
      if (labelExpiration == null) {
        break missingId;
      }

      id = R.id.labelName;
      PapyrusTextView labelName = ViewBindings.findChildViewById(rootView, id);
      if (labelName == null) {
        break missingId;
      }

      id = R.id.labelPunchCount;
      PapyrusTextView labelPunchCount = ViewBindings.findChildViewById(rootView, id);
      if (labelPunchCount == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ItemOfferPunchcardBinding((RelativeLayout) rootView, graphPunches, image,
          labelCurrentPunch, labelDescription, labelExpiration, labelName, labelPunchCount,
          layoutContent);
    }
    // Only reached through a break, so id holds the id whose lookup returned null. getResourceName
    // turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
