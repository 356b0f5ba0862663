/*
 * Binds the views of the confirm alert card: a positive button label, an image, and title, message
 * and warning texts. Callers either inflate the layout, which then forwards to bind, or call bind
 * on a root they already hold. bind resolves each child by id and builds a binding that does not
 * change, or throws an exception naming the first missing id.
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
 * A view binding for dialog_alert_confirm.
 */
public final class DialogAlertConfirmBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which returns it typed as a CardView.
   */
  @NonNull
  private final CardView rootView;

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
   * Only bind constructs this, and only once all five lookups have returned non-null views.
   */
  private DialogAlertConfirmBinding(@NonNull CardView rootView,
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
   * Inflates without a parent or attachment; the caller decides where the card goes.
   */
  @NonNull
  public static DialogAlertConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation is always unattached, and the root is added with addView when attachToParent is
   * true; that path needs a non-null parent.
   */
  @NonNull
  public static DialogAlertConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_alert_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the descendants of rootView for each id in turn and stops at the first one not found,
   * whose name then goes into the exception.
   */
  @NonNull
  public static DialogAlertConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // Leaving this block by break skips the return and goes straight to building the error from
    // id.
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

      // Casts the root to CardView; a layout with another root type would throw ClassCastException
      // here.
      return new DialogAlertConfirmBinding((CardView) rootView, buttonPositive, image, labelMessage,
          labelTitle, labelWarning);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
