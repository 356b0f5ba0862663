/*
 * Binds the item_contact_us_category layout: a FrameLayout root holding a single PapyrusTextView
 * with id category. bind must find that child or it throws a NullPointerException naming the
 * missing resource. The inflate overloads just inflate the layout, optionally add it to parent,
 * and delegate to bind.
 */
package com.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevo.ui.view.PapyrusTextView;
import com.pk.R;

public final class ItemContactUsCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PapyrusTextView category;

  @NonNull
  public static ItemContactUsCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactUsCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent only supplies layout params, and if
    // attachToParent is true parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_contact_us_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  private ItemContactUsCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull PapyrusTextView category) {
    this.rootView = rootView;
    this.category = category;
  }

  @NonNull
  public static ItemContactUsCategoryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.category;
      PapyrusTextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a FrameLayout throws
      // ClassCastException even when category was found.
      return new ItemContactUsCategoryBinding((FrameLayout) rootView, category);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
