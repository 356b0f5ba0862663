/*
 * Binds the filters layout: inflate builds it and bind checks two required children, the docked
 * continue button, kept as a nested binding, and the layout_filter_groups LinearLayout. Either one
 * missing ends binding with a NullPointerException naming the missing resource; docked_button is
 * checked first, so if both are absent only it is reported.
 */
package com.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pk.R;

public final class ActivityFiltersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewFloatingContinueButtonBinding dockedButton;

  /**
   * Held as LinearLayout, so the view under layout_filter_groups must be one, or the assignment
   * from the lookup fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutFilterGroups;

  private ActivityFiltersBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewFloatingContinueButtonBinding dockedButton,
      @NonNull LinearLayout layoutFilterGroups) {
    this.rootView = rootView;
    this.dockedButton = dockedButton;
    this.layoutFilterGroups = layoutFilterGroups;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies LayoutParams only; attachment waits for the attachToParent check.
    View root = inflater.inflate(R.layout.activity_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFiltersBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.docked_button;
      View dockedButton = ViewBindings.findChildViewById(rootView, id);
      if (dockedButton == null) {
        break missingId;
      }
      ViewFloatingContinueButtonBinding binding_dockedButton = ViewFloatingContinueButtonBinding.bind(dockedButton);

      id = R.id.layout_filter_groups;
      LinearLayout layoutFilterGroups = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterGroups == null) {
        break missingId;
      }

      // Both views have passed their null checks here; the root itself is cast to RelativeLayout.
      return new ActivityFiltersBinding((RelativeLayout) rootView, binding_dockedButton,
          layoutFilterGroups);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
