/*
 * Holds typed references to the activity_base layout: its RelativeLayout root and the
 * progressCircle ProgressBar beneath it. inflate creates the tree and passes the root to bind.
 * bind looks up the one child view and throws if it is absent, so an instance exists only with
 * both fields set.
 */
package com.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pk.R;

public final class ActivityBaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same RelativeLayout as rootView, because bind casts the root rather than searching
   * for it.
   */
  @NonNull
  public final RelativeLayout base;

  @NonNull
  public final ProgressBar progressCircle;

  private ActivityBaseBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout base,
      @NonNull ProgressBar progressCircle) {
    this.rootView = rootView;
    this.base = base;
    this.progressCircle = progressCircle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the view is added by hand below. A true attachToParent with
    // a null parent would fail at addView.
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      RelativeLayout base = (RelativeLayout) rootView;

      // id is set before the lookup so that the failure path after the block reports this ID.
      id = R.id.progressCircle;
      ProgressBar progressCircle = ViewBindings.findChildViewById(rootView, id);
      if (progressCircle == null) {
        break missingId;
      }

      return new ActivityBaseBinding((RelativeLayout) rootView, base, progressCircle);
    }
    // Reached only through the break above, and getResourceName turns the numeric ID into a
    // readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
