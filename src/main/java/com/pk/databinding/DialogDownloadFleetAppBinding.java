/*
 * Binds the dialog_download_fleet_app layout, whose root LinearLayout also serves as the
 * alertDialog field, to two buttons and title and message labels. inflate inflates the layout and
 * passes its root to bind. bind checks four child ids in order and either builds the binding or
 * throws a NullPointerException naming the first missing one.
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

public final class DialogDownloadFleetAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind fills it with the root itself, so this field and getRoot return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout alertDialog;

  @NonNull
  public final PapyrusTextView buttonNegative;

  @NonNull
  public final PapyrusTextView buttonPositive;

  @NonNull
  public final PapyrusTextView labelMessage;

  @NonNull
  public final PapyrusTextView labelTitle;

  private DialogDownloadFleetAppBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alertDialog, @NonNull PapyrusTextView buttonNegative,
      @NonNull PapyrusTextView buttonPositive, @NonNull PapyrusTextView labelMessage,
      @NonNull PapyrusTextView labelTitle) {
    this.rootView = rootView;
    this.alertDialog = alertDialog;
    this.buttonNegative = buttonNegative;
    this.buttonPositive = buttonPositive;
    this.labelMessage = labelMessage;
    this.labelTitle = labelTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadFleetAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadFleetAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params, but attaching is left to the branch below,
    // so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_download_fleet_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadFleetAppBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast comes before the lookups, so a root that is not a LinearLayout throws
      // ClassCastException before any child is searched.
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

      return new DialogDownloadFleetAppBinding((LinearLayout) rootView, alertDialog, buttonNegative,
          buttonPositive, labelMessage, labelTitle);
    }
    // Only reachable by a break. The name comes from the id set just before the failed lookup, for
    // example label_message if both buttons were found but it was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
