/*
 * Binds the toolbar_logo layout: a RelativeLayout root with two ImageViews, inboxBtn and logo.
 * inflate builds the tree and passes the root to bind. bind finds both images by id and either
 * returns the holder or throws naming the first one missing.
 */
package com.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pk.R;

public final class ToolbarLogoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView inboxBtn;

  @NonNull
  public final ImageView logo;

  private ToolbarLogoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView inboxBtn,
      @NonNull ImageView logo) {
    this.rootView = rootView;
    this.inboxBtn = inboxBtn;
    this.logo = logo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the new root; when attachToParent is true,
    // addView attaches it and parent must not be null.
    View root = inflater.inflate(R.layout.toolbar_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarLogoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.inboxBtn;
      ImageView inboxBtn = ViewBindings.findChildViewById(rootView, id);
      if (inboxBtn == null) {
        break missingId;
      }

      // Reached only after inboxBtn was found; if both are missing, the error names inboxBtn.
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      return new ToolbarLogoBinding((RelativeLayout) rootView, inboxBtn, logo);
    }
    // id still holds the value set before the failing lookup, turned into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
