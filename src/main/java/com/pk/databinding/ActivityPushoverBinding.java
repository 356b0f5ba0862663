/*
 * Binds the pushover activity layout's views to typed fields: inflate builds the tree and bind
 * checks each required child by id before calling the private constructor. Unlike the other
 * fields, layoutPapyrus is not searched for; it is the root view itself, so each instance stores
 * one FrameLayout twice. A missing child stops binding with a NullPointerException naming its id.
 */
package com.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevo.ui.view.PapyrusTextView;
import com.pk.R;

public final class ActivityPushoverBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  /**
   * Same object as rootView and as the value returned by getRoot, not a separate child.
   */
  @NonNull
  public final FrameLayout layoutPapyrus;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final RelativeLayout mockToolbar;

  @NonNull
  public final RelativeLayout modal;

  /**
   * Typed as plain View, so a view of any class under this id satisfies the lookup.
   */
  @NonNull
  public final View scrim;

  @NonNull
  public final PapyrusTextView titleLabel;

  @NonNull
  public final AppCompatImageView toolbarNavigation;

  private ActivityPushoverBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentContainer, @NonNull FrameLayout layoutPapyrus,
      @NonNull ImageView logoImage, @NonNull RelativeLayout mockToolbar,
      @NonNull RelativeLayout modal, @NonNull View scrim, @NonNull PapyrusTextView titleLabel,
      @NonNull AppCompatImageView toolbarNavigation) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.layoutPapyrus = layoutPapyrus;
    this.logoImage = logoImage;
    this.mockToolbar = mockToolbar;
    this.modal = modal;
    this.scrim = scrim;
    this.titleLabel = titleLabel;
    this.toolbarNavigation = toolbarNavigation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the inflater returns this layout's own root; attaching happens below
    // only when asked.
    View root = inflater.inflate(R.layout.activity_pushover, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushoverBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Each lookup stores its id before searching, so a break leaves id set to the absent view;
    // content_container is checked first and toolbar_navigation last.
    missingId: {
      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // Taken from rootView with no lookup or null check, so the missing-id error can never name
      // it; the cast throws ClassCastException if the root is not a FrameLayout.
      FrameLayout layoutPapyrus = (FrameLayout) rootView;

      id = R.id.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.mock_toolbar;
      RelativeLayout mockToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mockToolbar == null) {
        break missingId;
      }

      id = R.id.modal;
      RelativeLayout modal = ViewBindings.findChildViewById(rootView, id);
      if (modal == null) {
        break missingId;
      }

      id = R.id.scrim;
      View scrim = ViewBindings.findChildViewById(rootView, id);
      if (scrim == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      PapyrusTextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.toolbar_navigation;
      AppCompatImageView toolbarNavigation = ViewBindings.findChildViewById(rootView, id);
      if (toolbarNavigation == null) {
        break missingId;
      }

      return new ActivityPushoverBinding((FrameLayout) rootView, contentContainer, layoutPapyrus,
          logoImage, mockToolbar, modal, scrim, titleLabel, toolbarNavigation);
    }
    // Turns the stored id into its resource name for the message; a missing modal yields "Missing
    // required view with ID: <package>:id/modal".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
