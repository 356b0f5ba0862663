/*
 * Binds the activity_onboarding layout. The inflate methods build the view tree and pass it to
 * bind, which looks up four child views by id and stores them in final fields, with the top view
 * reached through getRoot. If a child is missing, bind throws a NullPointerException naming the
 * first id, in lookup order, that was not found.
 */
package com.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevo.ui.view.PapyrusTextView;
import com.pk.R;

public final class ActivityOnboardingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PapyrusTextView buttonPrivacy;

  @NonNull
  public final PapyrusTextView copyRight;

  @NonNull
  public final RelativeLayout fragment;

  @NonNull
  public final ImageView logo;

  private ActivityOnboardingBinding(@NonNull RelativeLayout rootView,
      @NonNull PapyrusTextView buttonPrivacy, @NonNull PapyrusTextView copyRight,
      @NonNull RelativeLayout fragment, @NonNull ImageView logo) {
    this.rootView = rootView;
    this.buttonPrivacy = buttonPrivacy;
    this.copyRight = copyRight;
    this.fragment = fragment;
    this.logo = logo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the inflated root, not the parent; a given
    // parent only supplies LayoutParams at this step.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the id that failed, and control goes straight to the throwing
    // code after the block.
    missingId: {
      // Resource ids here use underscores, while the fields use camelCase forms of the same names.
      id = R.id.button_privacy;
      PapyrusTextView buttonPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrivacy == null) {
        break missingId;
      }

      id = R.id.copy_right;
      PapyrusTextView copyRight = ViewBindings.findChildViewById(rootView, id);
      if (copyRight == null) {
        break missingId;
      }

      // Looked up as a RelativeLayout; a view of another class with this id makes the assignment
      // throw ClassCastException.
      id = R.id.fragment;
      RelativeLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      return new ActivityOnboardingBinding((RelativeLayout) rootView, buttonPrivacy, copyRight,
          fragment, logo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
