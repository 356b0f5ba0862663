/*
 * Binds the toolbar_filters layout, whose root is itself a PapyrusTextView with no tracked
 * children, so the binding is just that root. bind has no id lookups and thus no missing-view
 * error; it only rejects null and casts.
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

public final class ToolbarFiltersBinding implements ViewBinding {
  @NonNull
  private final PapyrusTextView rootView;

  private ToolbarFiltersBinding(@NonNull PapyrusTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PapyrusTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarFiltersBinding bind(@NonNull View rootView) {
    // Needed since no lookup would otherwise fail on null; a non-null view of another type throws
    // ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ToolbarFiltersBinding((PapyrusTextView) rootView);
  }
}
