/*
 * Wraps the game_terms_activity_host layout, whose root is itself a FragmentContainerView, so one
 * view serves as both the binding root and the fragmentContainer field. Callers either use the two
 * inflate overloads, which both end in bind, or pass an already inflated root straight to bind.
 */
package com.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.pk.R;

public final class GameTermsActivityHostBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  /**
   * Same object as rootView; bind casts the root once and stores it under both names.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public static GameTermsActivityHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameTermsActivityHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means parent only supplies layout params; attaching is done separately
    // below, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.game_terms_activity_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public FragmentContainerView getRoot() {
    return rootView;
  }

  private GameTermsActivityHostBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public static GameTermsActivityHostBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FragmentContainerView fragmentContainerView = (FragmentContainerView) rootView;

    return new GameTermsActivityHostBinding((FragmentContainerView) rootView, fragmentContainerView
        );
  }
}
