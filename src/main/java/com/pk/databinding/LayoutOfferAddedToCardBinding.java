/*
 * Binds the views of the layout_offer_added_to_card layout, which bind expects to carry the same
 * four child ids as the exchange-visit layout under a LinearLayout root. Inflation hands the new
 * root to bind, which resolves the children in order. It returns a holder whose fields stay fixed,
 * or throws on the first id it cannot find.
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

public final class LayoutOfferAddedToCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PapyrusTextView availableVisits;

  @NonNull
  public final View centerDivider;

  @NonNull
  public final PapyrusTextView currentEntries;

  @NonNull
  public final PapyrusTextView currentEntriesLabel;

  @NonNull
  public final LinearLayout layoutEntries;

  /**
   * Private, so instances come only from bind, after every required view has been found.
   */
  private LayoutOfferAddedToCardBinding(@NonNull LinearLayout rootView,
      @NonNull PapyrusTextView availableVisits, @NonNull View centerDivider,
      @NonNull PapyrusTextView currentEntries, @NonNull PapyrusTextView currentEntriesLabel,
      @NonNull LinearLayout layoutEntries) {
    this.rootView = rootView;
    this.availableVisits = availableVisits;
    this.centerDivider = centerDivider;
    this.currentEntries = currentEntries;
    this.currentEntriesLabel = currentEntriesLabel;
    this.layoutEntries = layoutEntries;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOfferAddedToCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOfferAddedToCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; with true the inflater would return the parent, and bind would
    // search the parent's tree instead of this root. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.layout_offer_added_to_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOfferAddedToCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.available_visits;
      // findChildViewById searches the root's descendants and returns null when no view carries
      // the id; a view of another class with this id fails the cast with ClassCastException
      // instead.
      PapyrusTextView availableVisits = ViewBindings.findChildViewById(rootView, id);
      if (availableVisits == null) {
        break missingId;
      }

      id = R.id.center_divider;
      View centerDivider = ViewBindings.findChildViewById(rootView, id);
      if (centerDivider == null) {
        break missingId;
      }

      id = R.id.current_entries;
      PapyrusTextView currentEntries = ViewBindings.findChildViewById(rootView, id);
      if (currentEntries == null) {
        break missingId;
      }

      id = R.id.current_entries_label;
      PapyrusTextView currentEntriesLabel = ViewBindings.findChildViewById(rootView, id);
      if (currentEntriesLabel == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException even though every
      // child was found.
      LinearLayout layoutEntries = (LinearLayout) rootView;

      return new LayoutOfferAddedToCardBinding((LinearLayout) rootView, availableVisits,
          centerDivider, currentEntries, currentEntriesLabel, layoutEntries);
    }
    // Reached only by a break, with id naming the missing view, turned into package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
