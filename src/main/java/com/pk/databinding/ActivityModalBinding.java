/*
 * Binds the activity_modal layout into one holder: a FrameLayout root, a content container, a mock
 * toolbar, a toolbar navigation image, a modal RelativeLayout and a scrim view. Inflating follows
 * the same path as the other bindings: inflate without attaching, add to the parent if asked, then
 * bind. bind throws with the name of the first required id it cannot find. The layoutPapyrus field
 * is the root itself, so it and getRoot refer to the same FrameLayout.
 */
package com.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pk.R;

public final class ActivityModalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  /**
   * The same object as rootView; bind fills it with the cast root instead of a lookup.
   */
  @NonNull
  public final FrameLayout layoutPapyrus;

  @NonNull
  public final RelativeLayout mockToolbar;

  @NonNull
  public final RelativeLayout modal;

  /**
   * A plain View, so a view of any class under the scrim id is accepted.
   */
  @NonNull
  public final View scrim;

  /**
   * Found under toolbar_navigation by a search over all descendants of the root.
   */
  @NonNull
  public final AppCompatImageView toolbarNavigation;

  private ActivityModalBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentContainer,
      @NonNull FrameLayout layoutPapyrus, @NonNull RelativeLayout mockToolbar,
      @NonNull RelativeLayout modal, @NonNull View scrim,
      @NonNull AppCompatImageView toolbarNavigation) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.layoutPapyrus = layoutPapyrus;
    this.mockToolbar = mockToolbar;
    this.modal = modal;
    this.scrim = scrim;
    this.toolbarNavigation = toolbarNavigation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root. Attaching is left to
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModalBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // The root is reused, not looked up. id is not changed here, so it still holds
      // content_container, which was found; the next lookup overwrites id before any break. A root
      // that is not a FrameLayout fails here with ClassCastException.
      FrameLayout layoutPapyrus = (FrameLayout) rootView;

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

      id = R.id.toolbar_navigation;
      AppCompatImageView toolbarNavigation = ViewBindings.findChildViewById(rootView, id);
      if (toolbarNavigation == null) {
        break missingId;
      }

      // The layoutPapyrus cast above has already rejected a root that is not a FrameLayout, so
      // this cast cannot fail.
      return new ActivityModalBinding((FrameLayout) rootView, contentContainer, layoutPapyrus,
          mockToolbar, modal, scrim, toolbarNavigation);
    }
    // id names the first missing view in the order content_container, mock_toolbar, modal, scrim,
    // toolbar_navigation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
