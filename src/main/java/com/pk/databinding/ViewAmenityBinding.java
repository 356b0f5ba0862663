/*
 * Binds the amenity row layout, a LinearLayout with a single title text view. Both inflate paths
 * hand the root to bind, which finds the title or throws naming its id. The result is a holder for
 * that row.
 */
package com.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevo.ui.view.PapyrusTextView;
import com.pk.R;

public final class ViewAmenityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the only child reference. Text and styling are left to the caller.
   */
  @NonNull
  public final PapyrusTextView amenityTitle;

  private ViewAmenityBinding(@NonNull LinearLayout rootView, @NonNull PapyrusTextView amenityTitle) {
    this.rootView = rootView;
    this.amenityTitle = amenityTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAmenityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAmenityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_amenity, parent, false);
    // When attachToParent is true, the parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAmenityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The lookup searches the root's descendants only. If the title is missing, the labeled
      // break routes to the throw with this id.
      id = R.id.amenity_title;
      PapyrusTextView amenityTitle = ViewBindings.findChildViewById(rootView, id);
      if (amenityTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a LinearLayout.
      return new ViewAmenityBinding((LinearLayout) rootView, amenityTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
