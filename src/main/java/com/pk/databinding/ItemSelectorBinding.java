/*
 * Binds the item_selector layout, whose root is itself the PapyrusTextView exposed as label, so no
 * child lookup is needed. inflate attaches through addView only when attachToParent is true, then
 * passes the root to bind.
 */
package com.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.synevo.ui.view.PapyrusTextView;
import com.pk.R;

public final class ItemSelectorBinding implements ViewBinding {
  @NonNull
  private final PapyrusTextView rootView;

  @NonNull
  public final PapyrusTextView label;

  private ItemSelectorBinding(@NonNull PapyrusTextView rootView, @NonNull PapyrusTextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public PapyrusTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectorBinding bind(@NonNull View rootView) {
    // With no child IDs to search, this explicit check is the only guard, and a null rootView
    // throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootView and label end up as the same object. A root of any class other than PapyrusTextView
    // throws ClassCastException here.
    PapyrusTextView view = (PapyrusTextView) rootView;
    return new ItemSelectorBinding(view, view);
  }
}
