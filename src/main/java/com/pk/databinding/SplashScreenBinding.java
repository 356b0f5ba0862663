/*
 * Holds the views of the splash_screen layout: the RelativeLayout root, a ProgressBar, an
 * updateBox RelativeLayout, three PapyrusTextViews and a continue-button sub-layout. bind checks
 * the children in order and wraps the updateButton view in its own
 * ViewFloatingContinueButtonBinding. It throws naming the first id it cannot find. inflate only
 * builds the tree and hands the root to bind.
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

import com.synevo.ui.view.PapyrusTextView;
import com.pk.R;

public final class SplashScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutSplash;

  @NonNull
  public final PapyrusTextView notNow;

  @NonNull
  public final ProgressBar progressCircle;

  @NonNull
  public final PapyrusTextView updateBody;

  @NonNull
  public final RelativeLayout updateBox;

  /**
   * A nested binding rather than a View, so code reaches the button's own children through this
   * object.
   */
  @NonNull
  public final ViewFloatingContinueButtonBinding updateButton;

  @NonNull
  public final PapyrusTextView updateTitle;

  private SplashScreenBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout layoutSplash,
      @NonNull PapyrusTextView notNow, @NonNull ProgressBar progressCircle,
      @NonNull PapyrusTextView updateBody, @NonNull RelativeLayout updateBox,
      @NonNull ViewFloatingContinueButtonBinding updateButton,
      @NonNull PapyrusTextView updateTitle) {
    this.rootView = rootView;
    this.layoutSplash = layoutSplash;
    this.notNow = notNow;
    this.progressCircle = progressCircle;
    this.updateBody = updateBody;
    this.updateBox = updateBox;
    this.updateButton = updateButton;
    this.updateTitle = updateTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // layoutSplash is the root itself, cast before any lookup, so a root that is not a
      // RelativeLayout fails here with ClassCastException before any missing-id check.
      RelativeLayout layoutSplash = (RelativeLayout) rootView;

      id = R.id.notNow;
      PapyrusTextView notNow = ViewBindings.findChildViewById(rootView, id);
      if (notNow == null) {
        break missingId;
      }

      id = R.id.progressCircle;
      ProgressBar progressCircle = ViewBindings.findChildViewById(rootView, id);
      if (progressCircle == null) {
        break missingId;
      }

      id = R.id.updateBody;
      PapyrusTextView updateBody = ViewBindings.findChildViewById(rootView, id);
      if (updateBody == null) {
        break missingId;
      }

      id = R.id.updateBox;
      RelativeLayout updateBox = ViewBindings.findChildViewById(rootView, id);
      if (updateBox == null) {
        break missingId;
      }

      id = R.id.updateButton;
      // Looked up as a plain View since it only serves as the root handed to
      // ViewFloatingContinueButtonBinding.bind on the next line.
      View updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }
      ViewFloatingContinueButtonBinding binding_updateButton = ViewFloatingContinueButtonBinding.bind(updateButton);

      // Checked after the nested bind, so that bind has already run by the time updateTitle turns
      // out to be missing.
      id = R.id.updateTitle;
      PapyrusTextView updateTitle = ViewBindings.findChildViewById(rootView, id);
      if (updateTitle == null) {
        break missingId;
      }

      return new SplashScreenBinding((RelativeLayout) rootView, layoutSplash, notNow, progressCircle,
          updateBody, updateBox, binding_updateButton, updateTitle);
    }
    // Names the first missing view; e.g. with progressCircle absent, notNow was found, id is
    // R.id.progressCircle, and nothing after it is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
