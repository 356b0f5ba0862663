/*
 * Gives typed access to the dialog_option_selector layout: a RelativeLayout root holding a
 * LinearLayout, a RecyclerView, a title PapyrusTextView and a ScrollView. inflate delegates to
 * bind. bind finds alert_dialog, alert_options, alert_title and content in that order, and takes
 * alertView from the root itself. Any absent id stops binding with an exception naming it.
 * Otherwise the private constructor stores all six references.
 */
package com.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevo.ui.view.PapyrusTextView;
import com.pk.R;

@SuppressWarnings("all")
public final class DialogOptionSelectorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Unlike the LinearLayout-rooted bindings in this package, alertDialog here is a child found by
   * id, not the root.
   */
  @NonNull
  public final LinearLayout alertDialog;

  @NonNull
  public final RecyclerView alertOptions;

  @NonNull
  public final PapyrusTextView alertTitle;

  /**
   * Same object as rootView; bind fills it by casting the root.
   */
  @NonNull
  public final RelativeLayout alertView;

  @NonNull
  public final ScrollView content;

  private DialogOptionSelectorBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout alertDialog, @NonNull RecyclerView alertOptions,
      @NonNull PapyrusTextView alertTitle, @NonNull RelativeLayout alertView,
      @NonNull ScrollView content) {
    this.rootView = rootView;
    this.alertDialog = alertDialog;
    this.alertOptions = alertOptions;
    this.alertTitle = alertTitle;
    this.alertView = alertView;
    this.content = content;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOptionSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached root: no parent to take LayoutParams from and nothing to attach to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOptionSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for LayoutParams. Attaching is done by the explicit addView, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_option_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOptionSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // First lookup, so the error names alert_dialog whenever it is missing, whatever else is
      // absent.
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

      // Placed between lookups. A root that is not a RelativeLayout throws ClassCastException only
      // after alert_dialog, alert_options and alert_title are found, and before content is
      // checked.
      RelativeLayout alertView = (RelativeLayout) rootView;

      id = R.id.content;
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      return new DialogOptionSelectorBinding((RelativeLayout) rootView, alertDialog, alertOptions,
          alertTitle, alertView, content);
    }
    // Example: if only content is missing, the root cast has already run, id is R.id.content, and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
