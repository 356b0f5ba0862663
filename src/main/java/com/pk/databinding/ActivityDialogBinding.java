/*
 * Binds the dialog layout R.layout.activity_dialog, whose RelativeLayout root holds a FrameLayout
 * content area. inflate creates the tree, and bind looks up the content area by id and throws a
 * NullPointerException naming the id when it is absent.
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

import com.pk.R;

public final class ActivityDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout dialogContent;

  /**
   * Same object as rootView; bind stores the cast root in both fields.
   */
  @NonNull
  public final RelativeLayout dialogRoot;

  private ActivityDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout dialogContent, @NonNull RelativeLayout dialogRoot) {
    this.rootView = rootView;
    this.dialogContent = dialogContent;
    this.dialogRoot = dialogRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If attachToParent was true, root is already a child of parent before bind runs.
    return bind(root);
  }

  @NonNull
  public static ActivityDialogBinding bind(@NonNull View rootView) {
    int id;
    // Only dialog_content is looked up, so the break below is the one way to reach the throw.
    missingId: {
      id = R.id.dialog_content;
      FrameLayout dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a missing dialog_content is reported before any
      // ClassCastException for a wrong root type.
      RelativeLayout dialogRoot = (RelativeLayout) rootView;

      return new ActivityDialogBinding((RelativeLayout) rootView, dialogContent, dialogRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
