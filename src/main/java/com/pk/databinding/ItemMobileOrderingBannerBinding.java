/*
 * Binds an inflated item_mobile_ordering_banner tree with a ConstraintLayout root, exposing the
 * banner button, the banner image, the text box and the welcome text through final fields. Either
 * inflate overload builds the tree and passes its root to bind. bind resolves the four views by id
 * in order and then constructs the binding privately. When any of the four is absent, it throws an
 * exception naming that view's resource, and no binding is created.
 */
package com.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevo.ui.view.PapyrusTextView;
import com.pk.R;

public final class ItemMobileOrderingBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout mobileOrderingBannerButton;

  @NonNull
  public final ImageView mobileOrderingBannerImage;

  @NonNull
  public final LinearLayout textBox;

  @NonNull
  public final PapyrusTextView welcomeText;

  @NonNull
  public static ItemMobileOrderingBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMobileOrderingBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the banner root and not parent, which bind
    // needs. parent, if present, only shapes the layout params.
    View root = inflater.inflate(R.layout.item_mobile_ordering_banner, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true; otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemMobileOrderingBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout mobileOrderingBannerButton, @NonNull ImageView mobileOrderingBannerImage,
      @NonNull LinearLayout textBox, @NonNull PapyrusTextView welcomeText) {
    this.rootView = rootView;
    this.mobileOrderingBannerButton = mobileOrderingBannerButton;
    this.mobileOrderingBannerImage = mobileOrderingBannerImage;
    this.textBox = textBox;
    this.welcomeText = welcomeText;
  }

  @NonNull
  public static ItemMobileOrderingBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order is mobileOrderingBannerButton, mobileOrderingBannerImage, textBox, welcomeText,
      // and the first null result ends the search.
      id = R.id.mobileOrderingBannerButton;
      LinearLayout mobileOrderingBannerButton = ViewBindings.findChildViewById(rootView, id);
      if (mobileOrderingBannerButton == null) {
        break missingId;
      }

      id = R.id.mobileOrderingBannerImage;
      ImageView mobileOrderingBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (mobileOrderingBannerImage == null) {
        break missingId;
      }

      id = R.id.textBox;
      LinearLayout textBox = ViewBindings.findChildViewById(rootView, id);
      if (textBox == null) {
        break missingId;
      }

      id = R.id.welcomeText;
      PapyrusTextView welcomeText = ViewBindings.findChildViewById(rootView, id);
      if (welcomeText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other type throws
      // ClassCastException after all lookups have passed.
      return new ItemMobileOrderingBannerBinding((ConstraintLayout) rootView,
          mobileOrderingBannerButton, mobileOrderingBannerImage, textBox, welcomeText);
    }
    // For example, a layout lacking textBox leaves id at R.id.textBox, so the message ends in
    // package:id/textBox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
