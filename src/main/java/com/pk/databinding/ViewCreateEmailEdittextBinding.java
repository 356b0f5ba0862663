/*
 * Binds the view_create_email_edittext layout: a LinearLayout root with two required EmailEditText
 * children, create_email and verify_email. inflate delegates to bind, which fails fast with the ID
 * of the first child it cannot find.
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

import com.pk.R;
import com.pk.shared.view.forms.EmailEditText;

public final class ViewCreateEmailEdittextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmailEditText createEmail;

  @NonNull
  public final EmailEditText verifyEmail;

  private ViewCreateEmailEdittextBinding(@NonNull LinearLayout rootView,
      @NonNull EmailEditText createEmail, @NonNull EmailEditText verifyEmail) {
    this.rootView = rootView;
    this.createEmail = createEmail;
    this.verifyEmail = verifyEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCreateEmailEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCreateEmailEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_create_email_edittext, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCreateEmailEdittextBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.create_email;
      EmailEditText createEmail = ViewBindings.findChildViewById(rootView, id);
      if (createEmail == null) {
        break missingId;
      }

      id = R.id.verify_email;
      EmailEditText verifyEmail = ViewBindings.findChildViewById(rootView, id);
      if (verifyEmail == null) {
        break missingId;
      }

      // This cast assumes the layout's root is a LinearLayout. Any other root type throws
      // ClassCastException here, even after both children were found.
      return new ViewCreateEmailEdittextBinding((LinearLayout) rootView, createEmail, verifyEmail);
    }
    // For example, if both email fields are absent, create_email is looked up first, so it is the
    // ID named in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
