/*
 * Wraps the activity_contact_us layout: a RelativeLayout root with a content FrameLayout, a
 * toolbar, toolbar overflow views and an included layout found beneath it. Its fields match
 * ActivityAgeVerificationBinding's except that there is no progress view. inflate builds the tree
 * and defers to bind. bind resolves each ID, wraps the include in its own binding and throws a
 * NullPointerException naming the first missing ID. The constructor only stores what bind found.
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

public final class ActivityContactUsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  /**
   * Created by ViewFloatingContinueButtonBinding.bind from the view found under
   * layout_docked_continue, so the include's children are reached through this object.
   */
  @NonNull
  public final ViewFloatingContinueButtonBinding layoutDockedContinue;

  /**
   * Not looked up: bind assigns the root itself, so this field and rootView are one object.
   */
  @NonNull
  public final RelativeLayout layoutPapyrus;

  @NonNull
  public final PapyrusToolbar toolbar;

  @NonNull
  public final FrameLayout toolbarOverflow;

  @NonNull
  public final RelativeLayout toolbarOverflowWrapper;

  private ActivityContactUsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout contentContainer,
      @NonNull ViewFloatingContinueButtonBinding layoutDockedContinue,
      @NonNull RelativeLayout layoutPapyrus, @NonNull PapyrusToolbar toolbar,
      @NonNull FrameLayout toolbarOverflow, @NonNull RelativeLayout toolbarOverflowWrapper) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.layoutDockedContinue = layoutDockedContinue;
    this.layoutPapyrus = layoutPapyrus;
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
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. attachToRoot false means the view is added below
    // instead, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactUsBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so a break out of this labeled block carries the
    // failing ID to the error path.
    missingId: {
      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.layout_docked_continue;
      View layoutDockedContinue = ViewBindings.findChildViewById(rootView, id);
      if (layoutDockedContinue == null) {
        break missingId;
      }
      // The nested bind runs only after the include's root is found, so a missing include is
      // reported by its own ID rather than failing inside the nested binding.
      ViewFloatingContinueButtonBinding binding_layoutDockedContinue = ViewFloatingContinueButtonBinding.bind(layoutDockedContinue);

      // If the layout root is not a RelativeLayout, this cast throws ClassCastException rather
      // than the NullPointerException below.
      RelativeLayout layoutPapyrus = (RelativeLayout) rootView;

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

      return new ActivityContactUsBinding((RelativeLayout) rootView, contentContainer,
          binding_layoutDockedContinue, layoutPapyrus, toolbar, toolbarOverflow,
          toolbarOverflowWrapper);
    }
    // getResourceName maps the integer ID back to its resource name, so the message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
