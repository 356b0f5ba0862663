/*
 * Binds the activity_token layout, whose root is a CoordinatorLayout, to typed fields: inflate
 * builds the tree and bind looks up two required children by id before the private constructor
 * stores them. A missing child ends in a NullPointerException naming its id.
 */
package com.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pk.R;

public final class ActivityTokenBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView, because bind casts the root into it rather than looking it up.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final LinearLayout loadingContainer;

  @NonNull
  public final TextView loadingDescription;

  private ActivityTokenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinator, @NonNull LinearLayout loadingContainer,
      @NonNull TextView loadingDescription) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.loadingContainer = loadingContainer;
    this.loadingDescription = loadingDescription;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTokenBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below with its id.
    CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

    // The root cast just above runs before any lookup, so a root of another class throws
    // ClassCastException even if children are also missing.
    int id;
    missingId: {
      // loading_container is checked first, so if both children are absent the message names it.
      id = R.id.loading_container;
      LinearLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.loading_description;
      TextView loadingDescription = ViewBindings.findChildViewById(rootView, id);
      if (loadingDescription == null) {
        break missingId;
      }

      return new ActivityTokenBinding((CoordinatorLayout) rootView, coordinator, loadingContainer,
          loadingDescription);
    }
    // id holds the last id tried, the one whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
