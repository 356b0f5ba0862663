/*
 * Wraps the item_layout_fan_zone_fan_points_entry_point layout: a RelativeLayout root holding a
 * CardView and four PapyrusTextViews (title, description, bottomTitle, bottomDescription). Callers
 * get the holder from either inflate overload or directly from bind on an existing view. bind
 * resolves all five children in a fixed order and builds the holder only if every lookup succeeds.
 * Otherwise it throws a single NullPointerException naming the first id it could not find, so a
 * holder never carries a null view.
 */
package com.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevo.ui.view.PapyrusTextView;
import com.pk.R;

public final class ItemLayoutFanZoneFanPointsEntryPointBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers reach the root through the interface
   * method.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PapyrusTextView bottomDescription;

  @NonNull
  public final PapyrusTextView bottomTitle;

  /**
   * card is looked up by id like the text views, so it only needs to lie somewhere under the root,
   * not be a direct child.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final PapyrusTextView description;

  @NonNull
  public final PapyrusTextView title;

  private ItemLayoutFanZoneFanPointsEntryPointBinding(@NonNull RelativeLayout rootView,
      @NonNull PapyrusTextView bottomDescription, @NonNull PapyrusTextView bottomTitle,
      @NonNull CardView card, @NonNull PapyrusTextView description,
      @NonNull PapyrusTextView title) {
    this.rootView = rootView;
    this.bottomDescription = bottomDescription;
    this.bottomTitle = bottomTitle;
    this.card = card;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutFanZoneFanPointsEntryPointBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so no container layout parameters are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutFanZoneFanPointsEntryPointBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lends layout parameters to the root here, even though attaching waits for
    // the addView below.
    View root = inflater.inflate(R.layout.item_layout_fan_zone_fan_points_entry_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutFanZoneFanPointsEntryPointBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order of checks: bottom_description, bottom_title, card, description, title. The first
      // null breaks out of the block and skips the rest.
      id = R.id.bottom_description;
      PapyrusTextView bottomDescription = ViewBindings.findChildViewById(rootView, id);
      if (bottomDescription == null) {
        break missingId;
      }

      id = R.id.bottom_title;
      PapyrusTextView bottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomTitle == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // Example: if the first three views exist but description does not, id is R.id.description
      // at the break, and title is never searched.
      id = R.id.description;
      PapyrusTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      PapyrusTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The constructor takes its arguments in the same order as the lookups; the cast requires a
      // RelativeLayout root or throws ClassCastException.
      return new ItemLayoutFanZoneFanPointsEntryPointBinding((RelativeLayout) rootView,
          bottomDescription, bottomTitle, card, description, title);
    }
    // getResourceName turns whichever id was last assigned into a readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
