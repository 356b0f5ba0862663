/*
 * Binds the dialog_date_spinner layout: a LinearLayout holding a DatePicker, a nested
 * LinearLayout, a paymentDue text view and a positive button. The inflate overloads build the tree
 * and defer to bind. bind resolves each id in a fixed order and returns the binding only when all
 * four are found. Otherwise it throws naming the first missing one.
 */
package com.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevo.ui.view.PapyrusTextView;
import com.pk.R;

public final class DialogDateSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PapyrusTextView buttonPositive;

  @NonNull
  public final DatePicker datePicker;

  /**
   * A child layout found by id, distinct from the root LinearLayout returned by getRoot.
   */
  @NonNull
  public final LinearLayout linearlayoutDouble;

  @NonNull
  public final PapyrusTextView paymentDue;

  private DialogDateSpinnerBinding(@NonNull LinearLayout rootView,
      @NonNull PapyrusTextView buttonPositive, @NonNull DatePicker datePicker,
      @NonNull LinearLayout linearlayoutDouble, @NonNull PapyrusTextView paymentDue) {
    this.rootView = rootView;
    this.buttonPositive = buttonPositive;
    this.datePicker = datePicker;
    this.linearlayoutDouble = linearlayoutDouble;
    this.paymentDue = paymentDue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDateSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root's layout_ attributes get no container to be
    // resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDateSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_date_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDateSpinnerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_positive;
      PapyrusTextView buttonPositive = ViewBindings.findChildViewById(rootView, id);
      if (buttonPositive == null) {
        break missingId;
      }

      // The resource id is datePicker, not date_picker. Renaming it in the layout without changing
      // this reference leaves R.id.datePicker undefined, and the class no longer compiles.
      id = R.id.datePicker;
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.linearlayout_double;
      LinearLayout linearlayoutDouble = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutDouble == null) {
        break missingId;
      }

      id = R.id.paymentDue;
      PapyrusTextView paymentDue = ViewBindings.findChildViewById(rootView, id);
      if (paymentDue == null) {
        break missingId;
      }

      return new DialogDateSpinnerBinding((LinearLayout) rootView, buttonPositive, datePicker,
          linearlayoutDouble, paymentDue);
    }
    // Reached only through a break, so id holds whichever of the four ids last returned null. For
    // example, it is R.id.paymentDue when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
