/*
 * Binds the dialog_kt layout, a CardView root that also fills the alertDialog field, to two
 * buttons, an image, and title and message labels. inflate creates the views and calls bind. bind
 * looks up the five child ids in a fixed order. It returns a binding holding every view, or throws
 * at the first id it cannot find.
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

public final class DialogKtBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView alertDialog;

  @NonNull
  public final PapyrusTextView buttonNegative;

  @NonNull
  public final PapyrusTextView buttonPositive;

  @NonNull
  public final ImageView image;

  @NonNull
  public final PapyrusTextView labelMessage;

  @NonNull
  public final PapyrusTextView labelTitle;

  /**
   * Private, so instances come only from bind, after all five lookups have returned non-null
   * views.
   */
  private DialogKtBinding(@NonNull CardView rootView, @NonNull CardView alertDialog,
      @NonNull PapyrusTextView buttonNegative, @NonNull PapyrusTextView buttonPositive,
      @NonNull ImageView image, @NonNull PapyrusTextView labelMessage,
      @NonNull PapyrusTextView labelTitle) {
    this.rootView = rootView;
    this.alertDialog = alertDialog;
    this.buttonNegative = buttonNegative;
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
  public static DialogKtBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the three-argument overload is needed to get
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_kt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKtBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as alertDialog. The cast runs first, so a non-CardView root throws
      // ClassCastException before any lookup.
      CardView alertDialog = (CardView) rootView;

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

      // A missing image stops the search here: the labels are skipped, and the exception names
      // image even if they are also absent.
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

      return new DialogKtBinding((CardView) rootView, alertDialog, buttonNegative, buttonPositive,
          image, labelMessage, labelTitle);
    }
    // getResourceName converts the saved int into package:type/entry form, for example ending in
    // id/label_title when only the title is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
