/*
 * Maps the dialog_cadet_archer layout to four required text views under a CardView root. The
 * inflate overloads build the tree and delegate to bind. bind looks each view up by id and either
 * returns the finished binding or throws, naming the missing view. The fields are final, so a
 * binding reflects the views found at bind time.
 */
package com.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevo.ui.view.PapyrusTextView;
import com.pk.R;

public final class DialogCadetArcherBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final PapyrusTextView buttonPositive;

  @NonNull
  public final PapyrusTextView labelMessage;

  @NonNull
  public final PapyrusTextView labelTitle;

  @NonNull
  public final PapyrusTextView labelWarning;

  private DialogCadetArcherBinding(@NonNull CardView rootView,
      @NonNull PapyrusTextView buttonPositive, @NonNull PapyrusTextView labelMessage,
      @NonNull PapyrusTextView labelTitle, @NonNull PapyrusTextView labelWarning) {
    this.rootView = rootView;
    this.buttonPositive = buttonPositive;
    this.labelMessage = labelMessage;
    this.labelTitle = labelTitle;
    this.labelWarning = labelWarning;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCadetArcherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so the root carries no container-specific layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCadetArcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cadet_archer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCadetArcherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null. For example, if label_message is
      // absent, label_title and label_warning are never searched and id stays at
      // R.id.label_message.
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

      id = R.id.label_warning;
      PapyrusTextView labelWarning = ViewBindings.findChildViewById(rootView, id);
      if (labelWarning == null) {
        break missingId;
      }

      // The CardView cast happens only here, after all four views are found, so a root of another
      // type passes the lookups and then fails with ClassCastException.
      return new DialogCadetArcherBinding((CardView) rootView, buttonPositive, labelMessage,
          labelTitle, labelWarning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
