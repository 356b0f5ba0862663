/*
 * Binds the item_sweepstakes_header layout: a LinearLayout root with two PapyrusTextView children.
 * Both inflate methods end in bind, which looks up layout_sweepstakes_no_entry and then
 * points_to_spend. It builds the binding only when both exist and otherwise throws with the
 * resource name of the first missing ID.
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

public final class ItemSweepstakesHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind assigns the lookup result to a PapyrusTextView, so a view of another class under this ID
   * throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final PapyrusTextView layoutSweepstakesNoEntry;

  @NonNull
  public final PapyrusTextView pointsToSpend;

  private ItemSweepstakesHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull PapyrusTextView layoutSweepstakesNoEntry, @NonNull PapyrusTextView pointsToSpend) {
    this.rootView = rootView;
    this.layoutSweepstakesNoEntry = layoutSweepstakesNoEntry;
    this.pointsToSpend = pointsToSpend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSweepstakesHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSweepstakesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sweepstakes_header, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSweepstakesHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when both views are missing the exception names
    // layout_sweepstakes_no_entry, the first one checked, and points_to_spend is never searched.
    missingId: {
      id = R.id.layout_sweepstakes_no_entry;
      PapyrusTextView layoutSweepstakesNoEntry = ViewBindings.findChildViewById(rootView, id);
      if (layoutSweepstakesNoEntry == null) {
        break missingId;
      }

      id = R.id.points_to_spend;
      PapyrusTextView pointsToSpend = ViewBindings.findChildViewById(rootView, id);
      if (pointsToSpend == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after both children were found, so a wrong root type
      // surfaces as ClassCastException at this point.
      return new ItemSweepstakesHeaderBinding((LinearLayout) rootView, layoutSweepstakesNoEntry,
          pointsToSpend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
