/*
 * Holds direct references to the views of the create-profile layout: a toolbar, an overflow
 * container inside a wrapper and a content container. inflate builds the tree from
 * R.layout.activity_create_profile and hands its root to bind. bind finds each child by id and
 * returns a holder only when every one is present, and the first missing one is named in a
 * NullPointerException.
 */
package com.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevo.ui.toolbar.PapyrusToolbar;
import com.pk.R;

public final class ActivityCreateProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Points at the root itself, so base and getRoot() return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout base;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final PapyrusToolbar toolbar;

  @NonNull
  public final FrameLayout toolbarOverflow;

  @NonNull
  public final RelativeLayout toolbarOverflowWrapper;

  private ActivityCreateProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout base, @NonNull FrameLayout contentContainer,
      @NonNull PapyrusToolbar toolbar, @NonNull FrameLayout toolbarOverflow,
      @NonNull RelativeLayout toolbarOverflowWrapper) {
    this.rootView = rootView;
    this.base = base;
    this.contentContainer = contentContainer;
    this.toolbar = toolbar;
    this.toolbarOverflow = toolbarOverflow;
    this.toolbarOverflowWrapper = toolbarOverflowWrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since the view is added with parent.addView
   * after inflating with attachToRoot false.
   */
  @NonNull
  public static ActivityCreateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_create_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first, so a wrong root type fails with ClassCastException before any
      // missing-view check.
      RelativeLayout base = (RelativeLayout) rootView;

      // Lookups run in this order and only the first missing id is reported; the ones after it are
      // never checked.
      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PapyrusToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_overflow;
      FrameLayout toolbarOverflow = ViewBindings.findChildViewById(rootView, id);
      if (toolbarOverflow == null) {
        break missingId;
      }

      id = R.id.toolbar_overflow_wrapper;
      RelativeLayout toolbarOverflowWrapper = ViewBindings.findChildViewById(rootView, id);
      if (toolbarOverflowWrapper == null) {
        break missingId;
      }

      return new ActivityCreateProfileBinding((RelativeLayout) rootView, base, contentContainer,
          toolbar, toolbarOverflow, toolbarOverflowWrapper);
    }
    // Resolves the last assigned id to its resource name, e.g. package:id/toolbar when the toolbar
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
