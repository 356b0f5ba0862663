/*
 * Binds the view_order_amenity layout: a LinearLayout root, also exposed as button, holding an
 * icon image and a text view found by ID. inflate builds the tree and hands its root to bind,
 * which throws when either child is missing.
 */
package com.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevo.ui.view.PapyrusTextView;
import com.pk.R;

public final class ViewOrderAmenityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always the same object as rootView, so a listener set on button applies to the whole layout.
   */
  @NonNull
  public final LinearLayout button;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final PapyrusTextView text;

  private ViewOrderAmenityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout button,
      @NonNull ImageView icon, @NonNull PapyrusTextView text) {
    this.rootView = rootView;
    this.button = button;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderAmenityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderAmenityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. The later addView needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_order_amenity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderAmenityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is the button, so it is cast instead of looked up, because the child
      // search only covers views below the root. This cast runs before any lookup, so a wrong root
      // type throws ClassCastException first.
      LinearLayout button = (LinearLayout) rootView;

      // icon is checked before text, so when both are absent the message names icon.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      PapyrusTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ViewOrderAmenityBinding((LinearLayout) rootView, button, icon, text);
    }
    // Reached only after a failed lookup, with id holding either R.id.icon or R.id.text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
