/*
 * Binds the dialog_review_app layout, a LinearLayout root with three PapyrusTextView children:
 * negative button, positive button and title. There is no message label. inflate builds the tree
 * and passes it to bind. bind uses the root as alertDialog, checks the three ids in order, and
 * throws naming the first absent one, so constructed bindings never hold null views.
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
public final class DialogReviewAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set by casting the root in bind, so it is the same object as rootView and getRoot().
   */
  @NonNull
  public final LinearLayout alertDialog;

  @NonNull
  public final PapyrusTextView buttonNegative;

  @NonNull
  public final PapyrusTextView buttonPositive;

  /**
   * The only label in this layout; it has no label_message.
   */
  @NonNull
  public final PapyrusTextView labelTitle;

  private DialogReviewAppBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout alertDialog,
      @NonNull PapyrusTextView buttonNegative, @NonNull PapyrusTextView buttonPositive,
      @NonNull PapyrusTextView labelTitle) {
    this.rootView = rootView;
    this.alertDialog = alertDialog;
    this.buttonNegative = buttonNegative;
    this.buttonPositive = buttonPositive;
    this.labelTitle = labelTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReviewAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReviewAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root, which is attached by hand only
    // if requested. That path needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_review_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReviewAppBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast first, so a non-LinearLayout root fails with ClassCastException before any child
      // lookup.
      LinearLayout alertDialog = (LinearLayout) rootView;

      // Order negative, positive, title decides which id the error names when several are absent.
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

      id = R.id.label_title;
      PapyrusTextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      return new DialogReviewAppBinding((LinearLayout) rootView, alertDialog, buttonNegative,
          buttonPositive, labelTitle);
    }
    // Example: with both buttons found and label_title absent, id is R.id.label_title, and its
    // resource name is appended to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
