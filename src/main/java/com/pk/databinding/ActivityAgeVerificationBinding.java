/*
 * Wraps the views of the activity_age_verification layout in typed final fields, so callers reach
 * each view through one object instead of looking it up by ID. inflate builds the view tree from
 * the layout and passes its root to bind. bind can also take a tree built elsewhere: it finds
 * every required view, checks that none is missing and hands them to the private constructor. A
 * failed lookup ends in a NullPointerException naming the missing ID, so a returned instance has
 * every field set.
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

public final class ActivityAgeVerificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final ViewFloatingContinueButtonBinding layoutDockedContinue;

  /**
   * This is the same object as rootView, because bind casts the root instead of looking it up, so
   * both names reach one RelativeLayout.
   */
  @NonNull
  public final RelativeLayout layoutPapyrus;

  @NonNull
  public final View progress;

  @NonNull
  public final PapyrusToolbar toolbar;

  @NonNull
  public final FrameLayout toolbarOverflow;

  @NonNull
  public final RelativeLayout toolbarOverflowWrapper;

  private ActivityAgeVerificationBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout contentContainer,
      @NonNull ViewFloatingContinueButtonBinding layoutDockedContinue,
      @NonNull RelativeLayout layoutPapyrus, @NonNull View progress,
      @NonNull PapyrusToolbar toolbar, @NonNull FrameLayout toolbarOverflow,
      @NonNull RelativeLayout toolbarOverflowWrapper) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.layoutDockedContinue = layoutDockedContinue;
    this.layoutPapyrus = layoutPapyrus;
    this.progress = progress;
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
  public static ActivityAgeVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgeVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root that suit that container,
    // while false stops it from attaching. Attaching is done below instead, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_age_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgeVerificationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the only error path. Each failed lookup breaks out of it with id still
    // holding the ID that just failed, so the message below names it. Lookups run in a fixed order
    // and stop at the first missing view.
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
      ViewFloatingContinueButtonBinding binding_layoutDockedContinue = ViewFloatingContinueButtonBinding.bind(layoutDockedContinue);

      // The root itself is this view, so no lookup is made, and a root that is not a
      // RelativeLayout fails this cast with ClassCastException.
      RelativeLayout layoutPapyrus = (RelativeLayout) rootView;

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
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

      id = R.id.toolbar_overflow_wrapper;
      RelativeLayout toolbarOverflowWrapper = ViewBindings.findChildViewById(rootView, id);
      if (toolbarOverflowWrapper == null) {
        break missingId;
      }

      return new ActivityAgeVerificationBinding((RelativeLayout) rootView, contentContainer,
          binding_layoutDockedContinue, layoutPapyrus, progress, toolbar, toolbarOverflow,
          toolbarOverflowWrapper);
    }
    // getResourceName turns the integer ID into its full resource name, in the form
    // package:id/name, so the error text says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
