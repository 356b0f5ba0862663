/*
 * Binds the item_coupons_filter_pill layout: a LinearLayout root containing one PKITextView with
 * id pill. Either inflate overload inflates without attaching, optionally adds the root to parent
 * and then runs bind. bind requires the pill child to be present and otherwise throws a
 * NullPointerException carrying its resource name.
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

import com.pk.R;
import com.pk.shared.view.PKITextView;

public final class ItemCouponsFilterPillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id under the root; bind never leaves it null.
   */
  @NonNull
  public final PKITextView pill;

  @NonNull
  public static ItemCouponsFilterPillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponsFilterPillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_coupons_filter_pill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  private ItemCouponsFilterPillBinding(@NonNull LinearLayout rootView,
      @NonNull PKITextView pill) {
    this.rootView = rootView;
    this.pill = pill;
  }

  @NonNull
  public static ItemCouponsFilterPillBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.pill;
      PKITextView pill = ViewBindings.findChildViewById(rootView, id);
      if (pill == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root that is not a LinearLayout fails with
      // ClassCastException only after pill was found.
      return new ItemCouponsFilterPillBinding((LinearLayout) rootView, pill);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
