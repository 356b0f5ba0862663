/*
 * Holds typed references to the views of the activity_inbox layout, so callers read fields instead
 * of repeating lookups. Both inflate overloads end in bind, and bind can also be called on a root
 * that already exists. It finds each required child by id in a fixed order and builds an immutable
 * holder, or throws with the name of the first id it could not find. The no_message child is kept
 * as its own ViewNoMessageBinding rather than as a plain view.
 */
package com.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevo.ui.view.PapyrusTextView;
import com.pk.R;
import com.pk.shared.view.NoInternetView;

public final class ActivityInboxBinding implements ViewBinding {
  /**
   * The root that bind received, cast to ConstraintLayout; it is private and only reachable
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout markAllReadFrame;

  @NonNull
  public final NoInternetView noInternet;

  /**
   * Holds the nested binding built from the no_message child, not the child view itself.
   */
  @NonNull
  public final ViewNoMessageBinding noMessage;

  @NonNull
  public final PapyrusTextView readAllBtn;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private ActivityInboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout markAllReadFrame, @NonNull NoInternetView noInternet,
      @NonNull ViewNoMessageBinding noMessage, @NonNull PapyrusTextView readAllBtn,
      @NonNull RecyclerView recycler, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.markAllReadFrame = markAllReadFrame;
    this.noInternet = noInternet;
    this.noMessage = noMessage;
    this.readAllBtn = readAllBtn;
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInboxBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root, which is the view bind
    // needs. When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInboxBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.markAllReadFrame;
      FrameLayout markAllReadFrame = ViewBindings.findChildViewById(rootView, id);
      if (markAllReadFrame == null) {
        break missingId;
      }

      id = R.id.no_internet;
      NoInternetView noInternet = ViewBindings.findChildViewById(rootView, id);
      if (noInternet == null) {
        break missingId;
      }

      id = R.id.no_message;
      View noMessage = ViewBindings.findChildViewById(rootView, id);
      if (noMessage == null) {
        break missingId;
      }
      ViewNoMessageBinding binding_noMessage = ViewNoMessageBinding.bind(noMessage);

      id = R.id.readAllBtn;
      PapyrusTextView readAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (readAllBtn == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, for example when
      // a child view is passed to bind instead of the layout root.
      return new ActivityInboxBinding((ConstraintLayout) rootView, markAllReadFrame, noInternet,
          binding_noMessage, readAllBtn, recycler, swipeRefresh);
    }
    // Reached only by a break, so id is the first missing id in check order. If readAllBtn and
    // recycler are both absent, readAllBtn is reported. getResourceName turns the int into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
