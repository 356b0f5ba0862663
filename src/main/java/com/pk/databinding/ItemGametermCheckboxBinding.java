/*
 * Wraps the item_gameterm_checkbox layout: a LinearLayout root holding a PKICheckBox and a
 * PapyrusTextView. Callers get a holder from inflate or from bind on an existing view. bind checks
 * both children in a fixed order and stops at the first one that is absent, so the error message
 * names exactly one id even when several are missing.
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
import com.pk.shared.view.forms.PKICheckBox;

public final class ItemGametermCheckboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PKICheckBox checkbox;

  @NonNull
  public final PapyrusTextView text;

  private ItemGametermCheckboxBinding(@NonNull LinearLayout rootView,
      @NonNull PKICheckBox checkbox, @NonNull PapyrusTextView text) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGametermCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is created without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGametermCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gameterm_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGametermCheckboxBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block and skips the constructor, landing on
    // the throw below with id still holding the view that was not found.
    missingId: {
      id = R.id.checkbox;
      PKICheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // Reached only when checkbox was found. If both views are missing, the break above leaves id
      // as R.id.checkbox, so the message names checkbox and text is never looked up.
      id = R.id.text;
      PapyrusTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ItemGametermCheckboxBinding((LinearLayout) rootView, checkbox, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
