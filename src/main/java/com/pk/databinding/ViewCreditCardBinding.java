/*
 * Binds the view_credit_card layout, where two PapyrusTextView children, accountBalance and
 * cardNumber, sit under a RelativeLayout root. bind looks up only those two IDs. The third field
 * is the root itself, so getRoot and viewCreditCardAccount return the same object.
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

public final class ViewCreditCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PapyrusTextView accountBalance;

  @NonNull
  public final PapyrusTextView cardNumber;

  /**
   * This is the same object as rootView, not a separate child. Changing one changes what the other
   * shows.
   */
  @NonNull
  public final RelativeLayout viewCreditCardAccount;

  private ViewCreditCardBinding(@NonNull RelativeLayout rootView,
      @NonNull PapyrusTextView accountBalance, @NonNull PapyrusTextView cardNumber,
      @NonNull RelativeLayout viewCreditCardAccount) {
    this.rootView = rootView;
    this.accountBalance = accountBalance;
    this.cardNumber = cardNumber;
    this.viewCreditCardAccount = viewCreditCardAccount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_credit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCreditCardBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.accountBalance;
      PapyrusTextView accountBalance = ViewBindings.findChildViewById(rootView, id);
      if (accountBalance == null) {
        break missingId;
      }

      id = R.id.cardNumber;
      PapyrusTextView cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      // The root is reused here without an ID lookup, so this field can never cause the missing-ID
      // exception.
      RelativeLayout viewCreditCardAccount = (RelativeLayout) rootView;

      // The root is cast to RelativeLayout twice, for rootView and for viewCreditCardAccount. A
      // root of another type fails here with ClassCastException.
      return new ViewCreditCardBinding((RelativeLayout) rootView, accountBalance, cardNumber,
          viewCreditCardAccount);
    }
    // Only accountBalance and cardNumber can reach this line. accountBalance is checked first, so
    // it is named when both are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
