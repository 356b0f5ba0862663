/*
 * Binds the view_floating_enable_mobile_payment_button layout, whose FrameLayout root holds two
 * text buttons, to typed fields. Inflation runs through the three-argument overload into bind.
 * bind is the only path to the private constructor, so a built instance always holds both
 * children. Lookups run in a fixed order and stop at the first absent view, whose resource name
 * goes into a NullPointerException message.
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

public final class ViewFloatingEnableMobilePaymentButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PapyrusTextView buttonEnable;

  @NonNull
  public final PapyrusTextView buttonNotNow;

  private ViewFloatingEnableMobilePaymentButtonBinding(@NonNull FrameLayout rootView,
      @NonNull PapyrusTextView buttonEnable, @NonNull PapyrusTextView buttonNotNow) {
    this.rootView = rootView;
    this.buttonEnable = buttonEnable;
    this.buttonNotNow = buttonNotNow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given layout params for a
   * container.
   */
  @NonNull
  public static ViewFloatingEnableMobilePaymentButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFloatingEnableMobilePaymentButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_floating_enable_mobile_payment_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFloatingEnableMobilePaymentButtonBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out and is reported by its ID below.
    int id;
    // The id variable always holds the ID being searched, so after a break it names the missing
    // view: if button_not_now is absent, button_enable is still found first and the message names
    // button_not_now.
    missingId: {
      id = R.id.button_enable;
      PapyrusTextView buttonEnable = ViewBindings.findChildViewById(rootView, id);
      if (buttonEnable == null) {
        break missingId;
      }

      id = R.id.button_not_now;
      PapyrusTextView buttonNotNow = ViewBindings.findChildViewById(rootView, id);
      if (buttonNotNow == null) {
        break missingId;
      }

      return new ViewFloatingEnableMobilePaymentButtonBinding((FrameLayout) rootView, buttonEnable,
          buttonNotNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
