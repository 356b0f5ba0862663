/*
 * Binds an inflated item_locations_search_place tree, whose LinearLayout root doubles as
 * layoutPlace, and exposes the place-name label. inflate builds the tree and hands its root to
 * bind, which requires exactly one child lookup before calling the private constructor.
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

public final class ItemLocationsSearchPlaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PapyrusTextView labelPlaceName;

  @NonNull
  public final LinearLayout layoutPlace;

  @NonNull
  public static ItemLocationsSearchPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationsSearchPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the new root, not parent.
    View root = inflater.inflate(R.layout.item_locations_search_place, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ItemLocationsSearchPlaceBinding(@NonNull LinearLayout rootView,
      @NonNull PapyrusTextView labelPlaceName, @NonNull LinearLayout layoutPlace) {
    this.rootView = rootView;
    this.labelPlaceName = labelPlaceName;
    this.layoutPlace = layoutPlace;
  }

  @NonNull
  public static ItemLocationsSearchPlaceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This is the only child found by id, so it is the only id that the error message below can
      // name.
      id = R.id.label_place_name;
      PapyrusTextView labelPlaceName = ViewBindings.findChildViewById(rootView, id);
      if (labelPlaceName == null) {
        break missingId;
      }

      // layoutPlace is the root itself, so it equals getRoot(). A non-LinearLayout root throws
      // ClassCastException here.
      LinearLayout layoutPlace = (LinearLayout) rootView;

      return new ItemLocationsSearchPlaceBinding((LinearLayout) rootView, labelPlaceName,
          layoutPlace);
    }
    // Reached only when label_place_name is absent; its full resource name,
    // package:id/label_place_name, is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
