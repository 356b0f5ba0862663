/*
 * Ties the dialog_alert_rewards_number layout to typed view fields. inflate builds the view tree
 * and passes its root to bind. bind finds each required child by id, then returns a binding
 * holding them or throws if one is absent. Callers read the public fields to fill in and wire up
 * the dialog.
 */
package com.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevo.ui.view.PapyrusTextView;
import com.pk.R;

public final class DialogAlertRewardsNumberBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final CardView alertDialog;

  @NonNull
  public final PapyrusTextView buttonPositive;

  @NonNull
  public final ImageView image;

  @NonNull
  public final PapyrusTextView labelMessage;

  @NonNull
  public final PapyrusTextView labelTitle;

  private DialogAlertRewardsNumberBinding(@NonNull CardView rootView,
      @NonNull CardView alertDialog, @NonNull PapyrusTextView buttonPositive,
      @NonNull ImageView image, @NonNull PapyrusTextView labelMessage,
      @NonNull PapyrusTextView labelTitle) {
    this.rootView = rootView;
    this.alertDialog = alertDialog;
    this.buttonPositive = buttonPositive;
    this.image = image;
    this.labelMessage = labelMessage;
    this.labelTitle = labelTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertRewardsNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertRewardsNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed even when not attaching so the inflater can give the root layout params for
    // that container. Parent must be non-null whenever attachToParent is true, since addView is
    // then called on it.
    View root = inflater.inflate(R.layout.dialog_alert_rewards_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertRewardsNumberBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before searching, so a break leaves id on the first missing view, which
    // the exception then names.
    missingId: {
      // The cast happens before any lookup, so a root that is not a CardView throws
      // ClassCastException instead of the missing-view error.
      CardView alertDialog = (CardView) rootView;

      id = R.id.button_positive;
      PapyrusTextView buttonPositive = ViewBindings.findChildViewById(rootView, id);
      if (buttonPositive == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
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

      return new DialogAlertRewardsNumberBinding((CardView) rootView, alertDialog, buttonPositive,
          image, labelMessage, labelTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
