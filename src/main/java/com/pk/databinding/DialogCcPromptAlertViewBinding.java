/*
 * Binds the dialog_cc_prompt_alert_view layout, whose root is a LinearLayout, to two text buttons,
 * a header image, and title and message labels. inflate creates the views and calls bind. bind
 * checks the five ids in order and builds the binding only when all are found. Otherwise it throws
 * a NullPointerException naming the first one missing.
 */
package com.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevo.ui.view.PapyrusTextView;
import com.pk.R;

public final class DialogCcPromptAlertViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PapyrusTextView buttonNegative;

  @NonNull
  public final PapyrusTextView buttonPositive;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final PapyrusTextView labelMessage;

  @NonNull
  public final PapyrusTextView labelTitle;

  private DialogCcPromptAlertViewBinding(@NonNull LinearLayout rootView,
      @NonNull PapyrusTextView buttonNegative, @NonNull PapyrusTextView buttonPositive,
      @NonNull ImageView headerImage, @NonNull PapyrusTextView labelMessage,
      @NonNull PapyrusTextView labelTitle) {
    this.rootView = rootView;
    this.buttonNegative = buttonNegative;
    this.buttonPositive = buttonPositive;
    this.headerImage = headerImage;
    this.labelMessage = labelMessage;
    this.labelTitle = labelTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCcPromptAlertViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCcPromptAlertViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater never adds the root itself. The branch below does so
    // with addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_cc_prompt_alert_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCcPromptAlertViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block serves as an early exit: any break skips the constructor call and falls
    // through to the error path with id still set.
    missingId: {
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

      id = R.id.header_image;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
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

      // A root that is not a LinearLayout throws ClassCastException here, only after all five
      // lookups succeed.
      return new DialogCcPromptAlertViewBinding((LinearLayout) rootView, buttonNegative,
          buttonPositive, headerImage, labelMessage, labelTitle);
    }
    // getResourceName turns the int id into a readable name in package:id/header_image form, so
    // the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
