/*
 * Gives typed access to the views of the dialog_kt_confirm layout: a LinearLayout root plus four
 * PapyrusTextView children for a negative button, a positive button, a message label and a title
 * label. Both inflate overloads build the view tree and pass its root to bind. bind looks up each
 * child by id and throws on the first one absent. Only when all are present does it call the
 * private constructor, so every instance has all fields set.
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

@SuppressWarnings("all")
public final class DialogKtConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView. bind casts the root itself instead of searching for it, so this field
   * and getRoot() return one view.
   */
  @NonNull
  public final LinearLayout alertDialog;

  @NonNull
  public final PapyrusTextView buttonNegative;

  @NonNull
  public final PapyrusTextView buttonPositive;

  @NonNull
  public final PapyrusTextView labelMessage;

  @NonNull
  public final PapyrusTextView labelTitle;

  private DialogKtConfirmBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout alertDialog,
      @NonNull PapyrusTextView buttonNegative, @NonNull PapyrusTextView buttonPositive,
      @NonNull PapyrusTextView labelMessage, @NonNull PapyrusTextView labelTitle) {
    this.rootView = rootView;
    this.alertDialog = alertDialog;
    this.buttonNegative = buttonNegative;
    this.buttonPositive = buttonPositive;
    this.labelMessage = labelMessage;
    this.labelTitle = labelTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKtConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root stays detached and the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKtConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root. attachToRoot
    // is false, so the returned view is the layout root, which is then added by hand below. If
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_kt_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKtConfirmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a LinearLayout throws ClassCastException here, before any child is
      // looked up.
      LinearLayout alertDialog = (LinearLayout) rootView;

      // id always holds the id under test, so a break leaves the failing id for the message after
      // the block. The order negative, positive, message, title decides which id is named when
      // several are missing.
      id = R.id.button_negative;
      PapyrusTextView buttonNegative = ViewBindings.findChildViewById(rootView, id);
      if (buttonNegative == null) {
        break missingId;
      }

      id = R.id.button_positive;
      PapyrusTextView buttonPositive = ViewBindings.findChildViewById(rootView, id);
      if (buttonPositive == null) {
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

      return new DialogKtConfirmBinding((LinearLayout) rootView, alertDialog, buttonNegative,
          buttonPositive, labelMessage, labelTitle);
    }
    // Example: if button_positive is absent but button_negative is present, id ends as
    // R.id.button_positive and the message ends with a resource name of the form
    // package:id/button_positive.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
