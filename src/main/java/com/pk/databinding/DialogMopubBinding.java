/*
 * Binds a small LinearLayout-rooted dialog layout that has only a positive button and a message
 * label, both PapyrusTextView. inflate produces the view tree and passes it to bind. bind treats
 * the root as alertDialog, requires both children by id, and throws naming the first one missing.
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
public final class DialogMopubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same view as rootView, taken by casting the root in bind.
   */
  @NonNull
  public final LinearLayout alertDialog;

  @NonNull
  public final PapyrusTextView buttonPositive;

  @NonNull
  public final PapyrusTextView labelMessage;

  private DialogMopubBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout alertDialog,
      @NonNull PapyrusTextView buttonPositive, @NonNull PapyrusTextView labelMessage) {
    this.rootView = rootView;
    this.alertDialog = alertDialog;
    this.buttonPositive = buttonPositive;
    this.labelMessage = labelMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMopubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMopubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root LayoutParams, while attachToRoot false keeps
    // it detached until the explicit addView.
    View root = inflater.inflate(R.layout.dialog_mopub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMopubBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the root is not a LinearLayout, this cast throws before either child is checked.
      LinearLayout alertDialog = (LinearLayout) rootView;

      // Checked before label_message, so if both are missing the error names button_positive.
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

      return new DialogMopubBinding((LinearLayout) rootView, alertDialog, buttonPositive,
          labelMessage);
    }
    // Example: with button_positive present and label_message absent, id is R.id.label_message
    // when the block breaks, and that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
