/*
 * Binds the toolbar_refresh layout: a RelativeLayout root holding a PapyrusToolbar, a
 * SwipeRefreshLayout, a NoInternetView, a content_container FrameLayout, and the toolbar_overflow
 * and toolbar_overflow_wrapper views. bind finds each child by id in a fixed order and throws
 * naming the first one missing. inflate builds the tree and defers to bind. The holder's fields
 * are final, so they keep the views found at bind time.
 */
package com.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevo.ui.toolbar.PapyrusToolbar;
import com.pk.R;
import com.pk.shared.view.NoInternetView;

public final class ToolbarRefreshBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  /**
   * Same object as rootView, not a child; bind casts the root to fill it.
   */
  @NonNull
  public final RelativeLayout layoutPapyrus;

  @NonNull
  public final NoInternetView noInternet;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final PapyrusToolbar toolbar;

  @NonNull
  public final FrameLayout toolbarOverflow;

  @NonNull
  public final RelativeLayout toolbarOverflowWrapper;

  private ToolbarRefreshBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout contentContainer, @NonNull RelativeLayout layoutPapyrus,
      @NonNull NoInternetView noInternet, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull PapyrusToolbar toolbar, @NonNull FrameLayout toolbarOverflow,
      @NonNull RelativeLayout toolbarOverflowWrapper) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.layoutPapyrus = layoutPapyrus;
    this.noInternet = noInternet;
    this.swipeRefresh = swipeRefresh;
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
  public static ToolbarRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view the layout's root while the parent still supplies
    // layout params; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.toolbar_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarRefreshBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // Cast between lookups, so a root that is not a RelativeLayout throws ClassCastException
      // only after content_container is found; if content_container is missing, the missing-id
      // error comes first.
      RelativeLayout layoutPapyrus = (RelativeLayout) rootView;

      id = R.id.no_internet;
      // Typed lookups: a view with this id that is not a NoInternetView throws ClassCastException
      // rather than taking the missing-id path.
      NoInternetView noInternet = ViewBindings.findChildViewById(rootView, id);
      if (noInternet == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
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

      // Last lookup; e.g. with only toolbar_overflow_wrapper absent, all five earlier views were
      // found and the error names toolbar_overflow_wrapper.
      id = R.id.toolbar_overflow_wrapper;
      RelativeLayout toolbarOverflowWrapper = ViewBindings.findChildViewById(rootView, id);
      if (toolbarOverflowWrapper == null) {
        break missingId;
      }

      return new ToolbarRefreshBinding((RelativeLayout) rootView, contentContainer, layoutPapyrus,
          noInternet, swipeRefresh, toolbar, toolbarOverflow, toolbarOverflowWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
