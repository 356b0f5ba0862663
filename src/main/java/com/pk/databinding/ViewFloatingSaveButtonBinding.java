/*
 * Binds the view_floating_save_button layout to typed fields for its next button and shadow view.
 * It uses the same child IDs, button_next and button_shadow, as the continue-button binding but
 * inflates a different layout resource. Inflation feeds bind, which checks both children before
 * building the holder and otherwise throws naming the missing ID.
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

public final class ViewFloatingSaveButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PapyrusTextView buttonNext;

  /**
   * Typed as plain View, so only View members are available without a cast.
   */
  @NonNull
  public final View buttonShadow;

  private ViewFloatingSaveButtonBinding(@NonNull FrameLayout rootView,
      @NonNull PapyrusTextView buttonNext, @NonNull View buttonShadow) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.buttonShadow = buttonShadow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFloatingSaveButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFloatingSaveButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_floating_save_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFloatingSaveButtonBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out and is reported by its ID below.
    int id;
    missingId: {
      id = R.id.button_next;
      PapyrusTextView buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.button_shadow;
      View buttonShadow = ViewBindings.findChildViewById(rootView, id);
      if (buttonShadow == null) {
        break missingId;
      }

      // The cast succeeds only when the layout root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ViewFloatingSaveButtonBinding((FrameLayout) rootView, buttonNext, buttonShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
