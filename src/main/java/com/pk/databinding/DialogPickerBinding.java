/*
 * Binds the dialog_picker layout, a RelativeLayout root with a LinearLayout, a RecyclerView, a
 * title and two PapyrusTextView buttons. inflate builds the tree and hands it to bind. bind
 * resolves the children by id in a fixed order and takes alertView from the root. It throws on the
 * first missing id, so a returned binding always has every view present. The structure matches the
 * option selector binding, with button_negative and button_positive added.
 */
package com.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevo.ui.view.PapyrusTextView;
import com.pk.R;

@SuppressWarnings("all")
public final class DialogPickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A child found by id, not the root. The root is a RelativeLayout held in rootView and
   * alertView.
   */
  @NonNull
  public final LinearLayout alertDialog;

  @NonNull
  public final RecyclerView alertOptions;

  @NonNull
  public final PapyrusTextView alertTitle;

  /**
   * Refers to the root itself, so it equals getRoot().
   */
  @NonNull
  public final RelativeLayout alertView;

  @NonNull
  public final PapyrusTextView buttonNegative;

  @NonNull
  public final PapyrusTextView buttonPositive;

  /**
   * Private, so bind is the only way to build an instance, and bind passes only non-null views.
   */
  private DialogPickerBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout alertDialog,
      @NonNull RecyclerView alertOptions, @NonNull PapyrusTextView alertTitle,
      @NonNull RelativeLayout alertView, @NonNull PapyrusTextView buttonNegative,
      @NonNull PapyrusTextView buttonPositive) {
    this.rootView = rootView;
    this.alertDialog = alertDialog;
    this.alertOptions = alertOptions;
    this.alertTitle = alertTitle;
    this.alertView = alertView;
    this.buttonNegative = buttonNegative;
    this.buttonPositive = buttonPositive;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root rather than the parent. A
    // caller asking to attach must supply a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order alert_dialog, alert_options, alert_title, button_negative, button_positive
      // decides which id is reported when more than one is missing.
      id = R.id.alert_dialog;
      LinearLayout alertDialog = ViewBindings.findChildViewById(rootView, id);
      if (alertDialog == null) {
        break missingId;
      }

      id = R.id.alert_options;
      RecyclerView alertOptions = ViewBindings.findChildViewById(rootView, id);
      if (alertOptions == null) {
        break missingId;
      }

      id = R.id.alert_title;
      PapyrusTextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      // Cast between the title and button lookups. A non-RelativeLayout root throws
      // ClassCastException only if the first three children were found.
      RelativeLayout alertView = (RelativeLayout) rootView;

      id = R.id.button_negative;
      PapyrusTextView buttonNegative = ViewBindings.findChildViewById(rootView, id);
      if (buttonNegative == null) {
        break missingId;
      }

      // Last check. Reaching the constructor means all five id lookups returned views.
      id = R.id.button_positive;
      PapyrusTextView buttonPositive = ViewBindings.findChildViewById(rootView, id);
      if (buttonPositive == null) {
        break missingId;
      }

      return new DialogPickerBinding((RelativeLayout) rootView, alertDialog, alertOptions,
          alertTitle, alertView, buttonNegative, buttonPositive);
    }
    // Example: if alert_options is absent, the block exits at the second lookup. id is
    // R.id.alert_options and the exception names it, even if the buttons are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
