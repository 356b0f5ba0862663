/*
 * Connects the dialog_change_password_confirm layout, rooted at a CardView, to one button and two
 * labels. Either inflate overload creates the views and routes to bind. bind resolves the three
 * ids in order and returns a binding or throws naming the absent view.
 */
package com.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevo.ui.view.PapyrusTextView;
import com.pk.R;

public final class DialogChangePasswordConfirmBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final PapyrusTextView buttonPositive;

  @NonNull
  public final PapyrusTextView labelMessage;

  @NonNull
  public final PapyrusTextView labelTitle;

  /**
   * Private so bindings come only from bind, which has already checked every field for null.
   */
  private DialogChangePasswordConfirmBinding(@NonNull CardView rootView,
      @NonNull PapyrusTextView buttonPositive, @NonNull PapyrusTextView labelMessage,
      @NonNull PapyrusTextView labelTitle) {
    this.rootView = rootView;
    this.buttonPositive = buttonPositive;
    this.labelMessage = labelMessage;
    this.labelTitle = labelTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangePasswordConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied and the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangePasswordConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_change_password_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangePasswordConfirmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If button_positive is missing the labels are never searched, and the thrown message names
      // button_positive alone rather than every missing view.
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

      return new DialogChangePasswordConfirmBinding((CardView) rootView, buttonPositive,
          labelMessage, labelTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
