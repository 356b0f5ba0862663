/*
 * Binds the view_payment_method layout. inflate builds the tree and passes its LinearLayout root
 * to bind, which finds the PKIRadioButton accountButton and the separator view by ID. A binding
 * exists only when both are found; otherwise bind throws a NullPointerException naming the first
 * missing one.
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
import com.pk.shared.view.PKIRadioButton;

public final class ViewPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PKIRadioButton accountButton;

  /**
   * Typed as a plain View, so any view class under R.id.separator is accepted.
   */
  @NonNull
  public final View separator;

  private ViewPaymentMethodBinding(@NonNull LinearLayout rootView,
      @NonNull PKIRadioButton accountButton, @NonNull View separator) {
    this.rootView = rootView;
    this.accountButton = accountButton;
    this.separator = separator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params during inflation. Attaching is a separate addView that
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaymentMethodBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // accountButton is looked up first, so if both IDs are absent the error names accountButton.
      // A view of another class under this ID throws ClassCastException on assignment.
      id = R.id.accountButton;
      PKIRadioButton accountButton = ViewBindings.findChildViewById(rootView, id);
      if (accountButton == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The root is cast only after both lookups pass. A root that is not a LinearLayout throws
      // ClassCastException.
      return new ViewPaymentMethodBinding((LinearLayout) rootView, accountButton, separator);
    }
    // The message carries the full resource name, for example ending in id/separator, taken from
    // the ID left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
