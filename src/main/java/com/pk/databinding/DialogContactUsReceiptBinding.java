/*
 * Gives typed access to the dialog_contact_us_receipt layout: a CardView root holding a button, an
 * image, and title and message labels. inflate inflates the layout and passes the root to bind.
 * bind finds each child by id in turn and builds the binding once all four exist. Otherwise it
 * throws a NullPointerException naming the first absent id.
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

public final class DialogContactUsReceiptBinding implements ViewBinding {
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

  private DialogContactUsReceiptBinding(@NonNull CardView rootView,
      @NonNull PapyrusTextView buttonPositive, @NonNull ImageView image,
      @NonNull PapyrusTextView labelMessage, @NonNull PapyrusTextView labelTitle) {
    this.rootView = rootView;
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
  public static DialogContactUsReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContactUsReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params for the root even when not attached. When attachToParent is
    // true it must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_contact_us_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContactUsReceiptBinding bind(@NonNull View rootView) {
    int id;
    // Example with image missing: button_positive is found, id becomes R.id.image, and that lookup
    // returns null. The break leaves the block, the exception reports image, and the labels go
    // unchecked.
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

      // Casting here means a non-CardView root fails with ClassCastException only after all four
      // children are found.
      return new DialogContactUsReceiptBinding((CardView) rootView, buttonPositive, image,
          labelMessage, labelTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
