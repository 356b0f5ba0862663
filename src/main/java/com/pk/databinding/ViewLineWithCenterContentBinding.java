/*
 * Binds the view_line_with_center_content layout to typed fields for an icon, a text view and the
 * wrapping LinearLayout. bind looks up the icon and text by ID and fails with a
 * NullPointerException naming the first missing one, while the wrapper is not looked up at all.
 * Both inflate overloads end in bind, which is the only route to the private constructor.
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

public final class ViewLineWithCenterContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final PapyrusTextView text;

  /**
   * Same object as the root returned by getRoot, so changes through either reference affect one
   * view.
   */
  @NonNull
  public final LinearLayout wrap;

  private ViewLineWithCenterContentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icon, @NonNull PapyrusTextView text, @NonNull LinearLayout wrap) {
    this.rootView = rootView;
    this.icon = icon;
    this.text = text;
    this.wrap = wrap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLineWithCenterContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLineWithCenterContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_line_with_center_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLineWithCenterContentBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out and is reported by its ID below.
    int id;
    missingId: {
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

      // The wrapper is the root itself, taken by cast instead of a child lookup, so it can never
      // be missing; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout wrap = (LinearLayout) rootView;

      return new ViewLineWithCenterContentBinding((LinearLayout) rootView, icon, text, wrap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
