/*
 * Binds the view_debit_card layout, where three PapyrusTextView children, accountNumber,
 * accountOwner and viewCardNumber, sit under a RelativeLayout root. bind finds the three children
 * by ID and reuses the root as the viewDebitCardAccount field. viewDebitCardAccount and getRoot
 * therefore hold one shared object.
 */
package com.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevo.ui.view.PapyrusTextView;
import com.pk.R;

public final class ViewDebitCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PapyrusTextView accountNumber;

  @NonNull
  public final PapyrusTextView accountOwner;

  @NonNull
  public final PapyrusTextView viewCardNumber;

  /**
   * This field refers to the root layout, not to a nested child, so it is the same instance that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout viewDebitCardAccount;

  private ViewDebitCardBinding(@NonNull RelativeLayout rootView,
      @NonNull PapyrusTextView accountNumber, @NonNull PapyrusTextView accountOwner,
      @NonNull PapyrusTextView viewCardNumber, @NonNull RelativeLayout viewDebitCardAccount) {
    this.rootView = rootView;
    this.accountNumber = accountNumber;
    this.accountOwner = accountOwner;
    this.viewCardNumber = viewCardNumber;
    this.viewDebitCardAccount = viewDebitCardAccount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDebitCardBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and false, so the root comes back unattached and without
    // LayoutParams from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDebitCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_debit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDebitCardBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.accountNumber;
      PapyrusTextView accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.accountOwner;
      PapyrusTextView accountOwner = ViewBindings.findChildViewById(rootView, id);
      if (accountOwner == null) {
        break missingId;
      }

      id = R.id.viewCardNumber;
      PapyrusTextView viewCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewCardNumber == null) {
        break missingId;
      }

      // The root is reused here without a lookup, so only the three text views above can be
      // missing.
      RelativeLayout viewDebitCardAccount = (RelativeLayout) rootView;

      return new ViewDebitCardBinding((RelativeLayout) rootView, accountNumber, accountOwner,
          viewCardNumber, viewDebitCardAccount);
    }
    // The order is accountNumber, accountOwner, viewCardNumber. If only viewCardNumber is absent,
    // the first two succeed and viewCardNumber is the ID reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
