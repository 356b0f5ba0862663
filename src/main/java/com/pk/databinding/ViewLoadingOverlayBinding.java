/*
 * Wraps the view_loading_overlay layout. inflate builds the view tree and passes its root to bind,
 * which finds the label child by ID and keeps it with the root in final fields. The root also
 * serves as layoutLoading, so one object gives the caller both the label and its container.
 */
package com.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevo.ui.view.PapyrusTextView;
import com.pk.R;

public final class ViewLoadingOverlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PapyrusTextView labelLoading;

  /**
   * Always the same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final RelativeLayout layoutLoading;

  private ViewLoadingOverlayBinding(@NonNull RelativeLayout rootView,
      @NonNull PapyrusTextView labelLoading, @NonNull RelativeLayout layoutLoading) {
    this.rootView = rootView;
    this.labelLoading = labelLoading;
    this.layoutLoading = layoutLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadingOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and the false
    // flag keeps the inflater from attaching. The add below does the attaching, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_loading_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadingOverlayBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the ID that was
    // sought, so the message below names that view.
    missingId: {
      id = R.id.label_loading;
      PapyrusTextView labelLoading = ViewBindings.findChildViewById(rootView, id);
      if (labelLoading == null) {
        break missingId;
      }

      // findChildViewById only searches below the root, so the root is cast instead of looked up.
      // A root that is not a RelativeLayout throws ClassCastException.
      RelativeLayout layoutLoading = (RelativeLayout) rootView;

      return new ViewLoadingOverlayBinding((RelativeLayout) rootView, labelLoading, layoutLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
