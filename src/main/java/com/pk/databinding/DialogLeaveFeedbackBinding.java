/*
 * Gives typed access to the dialog_leave_feedback layout, which uses the confirm dialog's
 * LinearLayout root and labels and adds a TextInputEditText with id contact_us. inflate builds the
 * tree from the layout resource and delegates to bind. bind checks the five children in a fixed
 * order, stops at the first absent id, and reports it by its resource name. A binding is
 * constructed only when every lookup succeeds, so no public field is ever null.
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

import com.google.android.material.textfield.TextInputEditText;
import com.synevo.ui.view.PapyrusTextView;
import com.pk.R;

@SuppressWarnings("all")
public final class DialogLeaveFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up: bind casts the root to LinearLayout and stores it here as well as in rootView.
   */
  @NonNull
  public final LinearLayout alertDialog;

  @NonNull
  public final PapyrusTextView buttonNegative;

  @NonNull
  public final PapyrusTextView buttonPositive;

  /**
   * The only editable view in this layout; the other children are PapyrusTextView.
   */
  @NonNull
  public final TextInputEditText contactUs;

  @NonNull
  public final PapyrusTextView labelMessage;

  @NonNull
  public final PapyrusTextView labelTitle;

  private DialogLeaveFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alertDialog, @NonNull PapyrusTextView buttonNegative,
      @NonNull PapyrusTextView buttonPositive, @NonNull TextInputEditText contactUs,
      @NonNull PapyrusTextView labelMessage, @NonNull PapyrusTextView labelTitle) {
    this.rootView = rootView;
    this.alertDialog = alertDialog;
    this.buttonNegative = buttonNegative;
    this.buttonPositive = buttonPositive;
    this.contactUs = contactUs;
    this.labelMessage = labelMessage;
    this.labelTitle = labelTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLeaveFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLeaveFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root rather than the
    // parent. Attaching is done afterwards by addView, and only when asked. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_leave_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLeaveFeedbackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Runs before any lookup, so a root of the wrong type fails with ClassCastException rather
      // than the missing-view message.
      LinearLayout alertDialog = (LinearLayout) rootView;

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

      // Third in the lookup order. If both contact_us and label_message were absent, only
      // contact_us would be named, because the block exits on the first null.
      id = R.id.contact_us;
      TextInputEditText contactUs = ViewBindings.findChildViewById(rootView, id);
      if (contactUs == null) {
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

      return new DialogLeaveFeedbackBinding((LinearLayout) rootView, alertDialog, buttonNegative,
          buttonPositive, contactUs, labelMessage, labelTitle);
    }
    // The id left by the break is turned into a full resource name. For example, a missing
    // label_title yields a name of the form package:id/label_title after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
