/*
 * Binds the alert card layout whose positive button has a background. It exposes a positive button
 * label, an image, and title, message and warning texts as typed fields. inflate creates the
 * layout and passes its root to bind. bind looks up every child by id and either builds the
 * binding that does not change or throws an exception naming the first id it could not find.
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

/**
 * A view binding for dialog_alert_confirm_backgrounded_positive_button.
 */
public final class DialogAlertConfirmBackgroundedPositiveButtonBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which returns it typed as a CardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * A text view under the button_positive id; callers attach click handling to this label.
   */
  @NonNull
  public final PapyrusTextView buttonPositive;

  @NonNull
  public final ImageView image;

  @NonNull
  public final PapyrusTextView labelMessage;

  @NonNull
  public final PapyrusTextView labelTitle;

  @NonNull
  public final PapyrusTextView labelWarning;

  /**
   * Reached only from bind, which has already checked each argument for null.
   */
  private DialogAlertConfirmBackgroundedPositiveButtonBinding(@NonNull CardView rootView,
      @NonNull PapyrusTextView buttonPositive, @NonNull ImageView image,
      @NonNull PapyrusTextView labelMessage, @NonNull PapyrusTextView labelTitle,
      @NonNull PapyrusTextView labelWarning) {
    this.rootView = rootView;
    this.buttonPositive = buttonPositive;
    this.image = image;
    this.labelMessage = labelMessage;
    this.labelTitle = labelTitle;
    this.labelWarning = labelWarning;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent, so the card is neither attached nor given parent layout
   * params.
   */
  @NonNull
  public static DialogAlertConfirmBackgroundedPositiveButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used by the inflater for layout params only; the root is added with addView when
   * attachToParent is true, which therefore needs a non-null parent.
   */
  @NonNull
  public static DialogAlertConfirmBackgroundedPositiveButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_alert_confirm_backgrounded_positive_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves five children in a fixed order; if label_message and label_warning were both missing,
   * only label_message would be named, since it is checked first.
   */
  @NonNull
  public static DialogAlertConfirmBackgroundedPositiveButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // Breaking out of this labelled block skips the return, leaving id on the failing lookup.
    missingId: {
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

      id = R.id.label_warning;
      PapyrusTextView labelWarning = ViewBindings.findChildViewById(rootView, id);
      if (labelWarning == null) {
        break missingId;
      }

      // The cast assumes the root of this layout is a CardView, matching the type that getRoot
      // returns.
      return new DialogAlertConfirmBackgroundedPositiveButtonBinding((CardView) rootView,
          buttonPositive, image, labelMessage, labelTitle, labelWarning);
    }
    // Builds a readable message by resolving the numeric id to its resource name before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
