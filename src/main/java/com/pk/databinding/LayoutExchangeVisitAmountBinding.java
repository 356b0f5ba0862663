/*
 * Gives typed, non-null references to the views of the layout_exchange_visit_amount layout. Both
 * inflate overloads build the tree and pass its root to bind. bind looks up each required child by
 * id in a fixed order, then either returns a new holder or throws naming the first id it could not
 * find. Code that already has the inflated view can call bind on it directly.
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

public final class LayoutExchangeVisitAmountBinding implements ViewBinding {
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

  /**
   * Not a child lookup: bind casts the root itself, so this field and rootView refer to the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutEntries;

  private LayoutExchangeVisitAmountBinding(@NonNull LinearLayout rootView,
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
  public static LayoutExchangeVisitAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExchangeVisitAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attach stays
    // false so the returned view is the new root rather than the parent. Attaching is done by hand
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_exchange_visit_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExchangeVisitAmountBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so breaking out leaves id at the first missing
    // view; e.g. with no center_divider present, id is R.id.center_divider and the two later
    // lookups are skipped.
    missingId: {
      id = R.id.available_visits;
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

      LinearLayout layoutEntries = (LinearLayout) rootView;

      return new LayoutExchangeVisitAmountBinding((LinearLayout) rootView, availableVisits,
          centerDivider, currentEntries, currentEntriesLabel, layoutEntries);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
