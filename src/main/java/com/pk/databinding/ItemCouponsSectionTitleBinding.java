/*
 * Binds the item_coupons_section_title layout: a LinearLayout root with one PapyrusTextView child
 * with id title. The inflate overloads inflate without attaching, add the root to parent on
 * request, and pass it to bind. bind throws a NullPointerException naming the title resource if
 * that child is absent.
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

public final class ItemCouponsSectionTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PapyrusTextView title;

  @NonNull
  public static ItemCouponsSectionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponsSectionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag means parent only contributes layout params here; attaching, when asked for,
    // happens through addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_coupons_section_title, parent, false);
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

  private ItemCouponsSectionTitleBinding(@NonNull LinearLayout rootView,
      @NonNull PapyrusTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @NonNull
  public static ItemCouponsSectionTitleBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.title;
      PapyrusTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when title is found; the unchecked root cast throws ClassCastException for a
      // root that is not a LinearLayout.
      return new ItemCouponsSectionTitleBinding((LinearLayout) rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
