/*
 * Binds the item_coupons_section layout: a LinearLayout root with five children found by id, a
 * LinearLayout button, description and label texts, an icon image and a plain View named line.
 * bind checks them in the order button, description, icon, label, line and stops at the first
 * missing one with a NullPointerException naming it. The inflate overloads inflate the layout,
 * optionally add it to a parent, and delegate to bind.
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

public final class ItemCouponsSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout button;

  @NonNull
  public final PapyrusTextView description;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final PapyrusTextView label;

  /**
   * Typed only as View, so any view class carrying the line id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public static ItemCouponsSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponsSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params even when not attaching; attaching is done separately below and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_coupons_section, parent, false);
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

  private ItemCouponsSectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout button, @NonNull PapyrusTextView description, @NonNull ImageView icon,
      @NonNull PapyrusTextView label, @NonNull View line) {
    this.rootView = rootView;
    this.button = button;
    this.description = description;
    this.icon = icon;
    this.label = label;
    this.line = line;
  }

  @NonNull
  public static ItemCouponsSectionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button;
      LinearLayout button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.description;
      PapyrusTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      PapyrusTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // line is checked last, so it is reported only when the four earlier children are all
      // present.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      return new ItemCouponsSectionBinding((LinearLayout) rootView, button, description, icon,
          label, line);
    }
    // id holds the failed lookup, e.g. R.id.icon when button and description were found but icon
    // was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
