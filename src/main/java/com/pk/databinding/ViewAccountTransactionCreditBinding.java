/*
 * Binds the credit variant of a transaction row. It adds a dollar sign text view and a minus sign
 * image to the six views the plain row has. Every creation path ends in bind, which checks eight
 * ids in order and throws naming the first one absent. Otherwise bind returns a holder whose
 * fields are final. The views shared with the plain row use the same R.id constants, so code that
 * handles those views through either binding finds them by the same ids.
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

public final class ViewAccountTransactionCreditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PapyrusTextView dollarSign;

  /**
   * minusSign is typed as a plain ImageView, while every other leaf in this binding is a text
   * view.
   */
  @NonNull
  public final ImageView minusSign;

  @NonNull
  public final PapyrusTextView transactionAmount;

  @NonNull
  public final PapyrusTextView transactionDate;

  @NonNull
  public final PapyrusTextView transactionDecimal;

  @NonNull
  public final PapyrusTextView transactionDescription;

  @NonNull
  public final PapyrusTextView transactionTitle;

  @NonNull
  public final LinearLayout transactionWrap;

  /**
   * The constructor is private, so bind is the only way to obtain an instance. A binding therefore
   * never holds a null view.
   */
  private ViewAccountTransactionCreditBinding(@NonNull LinearLayout rootView,
      @NonNull PapyrusTextView dollarSign, @NonNull ImageView minusSign,
      @NonNull PapyrusTextView transactionAmount, @NonNull PapyrusTextView transactionDate,
      @NonNull PapyrusTextView transactionDecimal,
      @NonNull PapyrusTextView transactionDescription, @NonNull PapyrusTextView transactionTitle,
      @NonNull LinearLayout transactionWrap) {
    this.rootView = rootView;
    this.dollarSign = dollarSign;
    this.minusSign = minusSign;
    this.transactionAmount = transactionAmount;
    this.transactionDate = transactionDate;
    this.transactionDecimal = transactionDecimal;
    this.transactionDescription = transactionDescription;
    this.transactionTitle = transactionTitle;
    this.transactionWrap = transactionWrap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountTransactionCreditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountTransactionCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This inflates the credit layout specifically. The parent only supplies layout params and is
    // not attached here.
    View root = inflater.inflate(R.layout.view_account_transaction_credit, parent, false);
    // attachToParent set to true with a null parent fails in addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountTransactionCreditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the most recent lookup, so any break reports exactly the id that failed.
    // With all eight present, control returns before reaching the throw.
    missingId: {
      id = R.id.dollarSign;
      PapyrusTextView dollarSign = ViewBindings.findChildViewById(rootView, id);
      if (dollarSign == null) {
        break missingId;
      }

      id = R.id.minusSign;
      // findChildViewById is generic, so a view with this id but of another type fails with
      // ClassCastException at this assignment instead of returning null.
      ImageView minusSign = ViewBindings.findChildViewById(rootView, id);
      if (minusSign == null) {
        break missingId;
      }

      id = R.id.transactionAmount;
      PapyrusTextView transactionAmount = ViewBindings.findChildViewById(rootView, id);
      if (transactionAmount == null) {
        break missingId;
      }

      id = R.id.transactionDate;
      PapyrusTextView transactionDate = ViewBindings.findChildViewById(rootView, id);
      if (transactionDate == null) {
        break missingId;
      }

      id = R.id.transactionDecimal;
      PapyrusTextView transactionDecimal = ViewBindings.findChildViewById(rootView, id);
      if (transactionDecimal == null) {
        break missingId;
      }

      id = R.id.transactionDescription;
      PapyrusTextView transactionDescription = ViewBindings.findChildViewById(rootView, id);
      if (transactionDescription == null) {
        break missingId;
      }

      id = R.id.transactionTitle;
      PapyrusTextView transactionTitle = ViewBindings.findChildViewById(rootView, id);
      if (transactionTitle == null) {
        break missingId;
      }

      id = R.id.transactionWrap;
      LinearLayout transactionWrap = ViewBindings.findChildViewById(rootView, id);
      if (transactionWrap == null) {
        break missingId;
      }

      // The root is cast only after all eight children are found. A non-LinearLayout root still
      // throws ClassCastException here.
      return new ViewAccountTransactionCreditBinding((LinearLayout) rootView, dollarSign, minusSign,
          transactionAmount, transactionDate, transactionDecimal, transactionDescription,
          transactionTitle, transactionWrap);
    }
    // The thrown message carries the full resource name, for example in package:id/name form,
    // which keeps a missing view traceable to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
