/*
 * Binds the layout_brewers_points_amount layout, whose LinearLayout root is also exposed as
 * layoutEntries, along with four child views found by ID. Both inflate methods end in bind, which
 * checks available_visits, center_divider, current_entries and current_entries_label in that
 * order. It stops at the first one missing and throws with its resource name; otherwise it
 * constructs the binding, passing the root twice.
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

public final class LayoutBrewersPointsAmountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PapyrusTextView availableVisits;

  /**
   * This field is typed as plain View, so any view class under center_divider satisfies the
   * lookup, while the three text fields need a PapyrusTextView or throw ClassCastException.
   */
  @NonNull
  public final View centerDivider;

  @NonNull
  public final PapyrusTextView currentEntries;

  @NonNull
  public final PapyrusTextView currentEntriesLabel;

  /**
   * This is the same object as rootView, not a separate child, so changing it through
   * layoutEntries changes what getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutEntries;

  private LayoutBrewersPointsAmountBinding(@NonNull LinearLayout rootView,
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
  public static LayoutBrewersPointsAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBrewersPointsAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_brewers_points_amount, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException;
    // in that case the root is attached before bind validates its children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBrewersPointsAmountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each ID is stored in id before its lookup, so a break leaves the missing one there. For
    // example, if current_entries is absent, id holds R.id.current_entries when control leaves the
    // block, and current_entries_label is never checked.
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

      // The root is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException here, after all four children were found.
      LinearLayout layoutEntries = (LinearLayout) rootView;

      return new LayoutBrewersPointsAmountBinding((LinearLayout) rootView, availableVisits,
          centerDivider, currentEntries, currentEntriesLabel, layoutEntries);
    }
    // This is reached only through a break. The numeric ID becomes its full resource name so the
    // message identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
