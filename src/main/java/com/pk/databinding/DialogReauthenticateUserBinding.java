/*
 * Binds the dialog_reauthenticate_user layout: a LinearLayout root with PapyrusTextView views
 * authenticate, button_negative, label_message and label_title, plus a PasswordEditText with id
 * password. inflate builds the tree and delegates to bind. bind uses the root as alertDialog,
 * requires the five children in a fixed order, and throws naming the first absent one. The private
 * constructor runs only after every lookup succeeds.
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
import com.pk.shared.view.forms.PasswordEditText;

@SuppressWarnings("all")
public final class DialogReauthenticateUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same view as rootView, set by casting the root rather than by lookup.
   */
  @NonNull
  public final LinearLayout alertDialog;

  /**
   * Bound from id authenticate; the layout has no button_positive.
   */
  @NonNull
  public final PapyrusTextView authenticate;

  @NonNull
  public final PapyrusTextView buttonNegative;

  @NonNull
  public final PapyrusTextView labelMessage;

  @NonNull
  public final PapyrusTextView labelTitle;

  /**
   * Typed as PasswordEditText from this app's forms package; the lookup result is assigned to that
   * type, so the view with id password must be one.
   */
  @NonNull
  public final PasswordEditText password;

  private DialogReauthenticateUserBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alertDialog, @NonNull PapyrusTextView authenticate,
      @NonNull PapyrusTextView buttonNegative, @NonNull PapyrusTextView labelMessage,
      @NonNull PapyrusTextView labelTitle, @NonNull PasswordEditText password) {
    this.rootView = rootView;
    this.alertDialog = alertDialog;
    this.authenticate = authenticate;
    this.buttonNegative = buttonNegative;
    this.labelMessage = labelMessage;
    this.labelTitle = labelTitle;
    this.password = password;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReauthenticateUserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReauthenticateUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching goes through addView below and fails
    // if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_reauthenticate_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReauthenticateUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root of the wrong type fails here with ClassCastException, before any id is checked.
      LinearLayout alertDialog = (LinearLayout) rootView;

      // Checked first. A layout lacking authenticate is reported by that name even if password is
      // also missing.
      id = R.id.authenticate;
      PapyrusTextView authenticate = ViewBindings.findChildViewById(rootView, id);
      if (authenticate == null) {
        break missingId;
      }

      id = R.id.button_negative;
      PapyrusTextView buttonNegative = ViewBindings.findChildViewById(rootView, id);
      if (buttonNegative == null) {
        break missingId;
      }

      id = R.id.label_message;
      PapyrusTextView labelMessage = ViewBindings.findChildViewById(rootView, id);
      if (labelMessage == null) {
        break missingId;
      }

      id = R.id.label_title;
      PapyrusTextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      // Final lookup. If it is the only absent child, the four earlier views are found and then
      // discarded when the block breaks.
      id = R.id.password;
      PasswordEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      return new DialogReauthenticateUserBinding((LinearLayout) rootView, alertDialog, authenticate,
          buttonNegative, labelMessage, labelTitle, password);
    }
    // id holds the last id tried, which is the missing one. For example, a missing password gives
    // a name of the form package:id/password.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
