/*
 * Binds the view_floating_continue_button layout to typed fields, so callers reach its two
 * children without repeated lookups. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up each required child in a fixed order and only then constructs the holder,
 * and it also works on a tree inflated elsewhere. A missing child ends in a NullPointerException
 * naming its resource ID, and a root that is not a FrameLayout fails at the cast.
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

public final class ViewFloatingContinueButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PapyrusTextView buttonNext;

  @NonNull
  public final View buttonShadow;

  private ViewFloatingContinueButtonBinding(@NonNull FrameLayout rootView,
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
  public static ViewFloatingContinueButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFloatingContinueButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params for
    // that container, while this method keeps control of attachment; attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.view_floating_continue_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFloatingContinueButtonBinding bind(@NonNull View rootView) {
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

      return new ViewFloatingContinueButtonBinding((FrameLayout) rootView, buttonNext,
          buttonShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
