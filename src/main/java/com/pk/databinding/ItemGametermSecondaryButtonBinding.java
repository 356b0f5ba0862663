/*
 * Wraps the item_gameterm_secondary_button layout, whose root element is itself a
 * KTSecondaryButton. The holder's root and its button field therefore refer to the same view
 * object. bind does no child lookup; it only rejects a null view and casts it.
 */
package com.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pk.R;
import com.pk.shared.view.KTSecondaryButton;

public final class ItemGametermSecondaryButtonBinding implements ViewBinding {
  @NonNull
  private final KTSecondaryButton rootView;

  @NonNull
  public final KTSecondaryButton button;

  private ItemGametermSecondaryButtonBinding(@NonNull KTSecondaryButton rootView,
      @NonNull KTSecondaryButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public KTSecondaryButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGametermSecondaryButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGametermSecondaryButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters; attaching is done separately below
    // and needs that parent to be non-null.
    View root = inflater.inflate(R.layout.item_gameterm_secondary_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGametermSecondaryButtonBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not stop a null at run time, so this check throws a
    // NullPointerException named rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is made because the button is the root itself; a root of any other type throws
    // ClassCastException on this cast.
    KTSecondaryButton button = (KTSecondaryButton) rootView;

    return new ItemGametermSecondaryButtonBinding((KTSecondaryButton) rootView, button);
  }
}
