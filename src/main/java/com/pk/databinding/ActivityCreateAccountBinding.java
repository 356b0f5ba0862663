/*
 * Holds direct references to the views of the create-account layout: a toolbar, an overflow
 * container inside a wrapper, a content container and a docked button with its own nested binding.
 * inflate builds the tree from R.layout.activity_create_account and passes its root to bind. bind
 * looks up each child by id and builds the holder only if all are present. A missing child aborts
 * with a NullPointerException naming its id.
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

public final class ActivityCreateAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind casts the root to RelativeLayout and stores it in both fields.
   */
  @NonNull
  public final RelativeLayout base;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final ViewFloatingContinueButtonBinding dockedButton;

  @NonNull
  public final PapyrusToolbar toolbar;

  @NonNull
  public final FrameLayout toolbarOverflow;

  @NonNull
  public final RelativeLayout toolbarOverflowWrapper;

  private ActivityCreateAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout base, @NonNull FrameLayout contentContainer,
      @NonNull ViewFloatingContinueButtonBinding dockedButton, @NonNull PapyrusToolbar toolbar,
      @NonNull FrameLayout toolbarOverflow, @NonNull RelativeLayout toolbarOverflowWrapper) {
    this.rootView = rootView;
    this.base = base;
    this.contentContainer = contentContainer;
    this.dockedButton = dockedButton;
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
  public static ActivityCreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent shape the root's layout parameters
    // without adding it; adding happens below only on request.
    View root = inflater.inflate(R.layout.activity_create_account, parent, false);
    // parent must be non-null here, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException even when children are also missing.
      RelativeLayout base = (RelativeLayout) rootView;

      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.docked_button;
      // Found as a plain View because the next step binds it through
      // ViewFloatingContinueButtonBinding.bind, which can throw on its own missing views.
      View dockedButton = ViewBindings.findChildViewById(rootView, id);
      if (dockedButton == null) {
        break missingId;
      }
      ViewFloatingContinueButtonBinding dockedButton_binding = ViewFloatingContinueButtonBinding.bind(dockedButton);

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

      // Reached only when all four lookups returned views; the repeated cast of rootView cannot
      // fail here, since the same cast already passed above.
      return new ActivityCreateAccountBinding((RelativeLayout) rootView, base, contentContainer,
          dockedButton_binding, toolbar, toolbarOverflow, toolbarOverflowWrapper);
    }
    // id still holds the failed lookup's id; e.g. with no toolbar_overflow present it equals
    // R.id.toolbar_overflow and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
