/*
 * Binds the view_pending_payment_credit layout and exposes nine child views of a LinearLayout
 * root. These are the cancelPayment text and its line, the dollarSign and minusSign views, the
 * amount, date, decimal and description texts, and the transactionWrap container. inflate builds
 * the tree and passes its root to bind, which looks each child up by ID in field order. One
 * labeled block handles every failed lookup by stopping at the first null and throwing a
 * NullPointerException naming that ID, so a returned binding has all ten fields set.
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

public final class ViewPendingPaymentCreditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PapyrusTextView cancelPayment;

  /**
   * Typed as a plain View, so any view class under R.id.cancelPaymentLine satisfies the lookup.
   */
  @NonNull
  public final View cancelPaymentLine;

  @NonNull
  public final PapyrusTextView dollarSign;

  /**
   * An ImageView, unlike dollarSign, so setting text on it is not possible through this field.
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
  public final LinearLayout transactionWrap;

  /**
   * Private and called only from bind, after all nine lookups have returned non-null views.
   */
  private ViewPendingPaymentCreditBinding(@NonNull LinearLayout rootView,
      @NonNull PapyrusTextView cancelPayment, @NonNull View cancelPaymentLine,
      @NonNull PapyrusTextView dollarSign, @NonNull ImageView minusSign,
      @NonNull PapyrusTextView transactionAmount, @NonNull PapyrusTextView transactionDate,
      @NonNull PapyrusTextView transactionDecimal, @NonNull PapyrusTextView transactionDescription,
      @NonNull LinearLayout transactionWrap) {
    this.rootView = rootView;
    this.cancelPayment = cancelPayment;
    this.cancelPaymentLine = cancelPaymentLine;
    this.dollarSign = dollarSign;
    this.minusSign = minusSign;
    this.transactionAmount = transactionAmount;
    this.transactionDate = transactionDate;
    this.transactionDecimal = transactionDecimal;
    this.transactionDescription = transactionDescription;
    this.transactionWrap = transactionWrap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPendingPaymentCreditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPendingPaymentCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only gives the inflater layout params. Attaching is a separate addView, so
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.view_pending_payment_credit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPendingPaymentCreditBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below sets id before searching, so a break at any step leaves id on exactly the
    // view that was not found, and later lookups are skipped.
    missingId: {
      id = R.id.cancelPayment;
      PapyrusTextView cancelPayment = ViewBindings.findChildViewById(rootView, id);
      if (cancelPayment == null) {
        break missingId;
      }

      id = R.id.cancelPaymentLine;
      View cancelPaymentLine = ViewBindings.findChildViewById(rootView, id);
      if (cancelPaymentLine == null) {
        break missingId;
      }

      id = R.id.dollarSign;
      PapyrusTextView dollarSign = ViewBindings.findChildViewById(rootView, id);
      if (dollarSign == null) {
        break missingId;
      }

      // The result is cast to the declared type on assignment, so a view of a different class
      // under this ID throws ClassCastException instead of the missing-ID error. This holds for
      // each typed lookup here.
      id = R.id.minusSign;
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

      // transactionWrap is searched for below the root rather than taken from it, so it must be a
      // LinearLayout descendant. It is checked last, so any earlier missing ID is reported first.
      id = R.id.transactionWrap;
      LinearLayout transactionWrap = ViewBindings.findChildViewById(rootView, id);
      if (transactionWrap == null) {
        break missingId;
      }

      // The root is cast only after all nine children are found. A root that is not a LinearLayout
      // throws ClassCastException.
      return new ViewPendingPaymentCreditBinding((LinearLayout) rootView, cancelPayment,
          cancelPaymentLine, dollarSign, minusSign, transactionAmount, transactionDate,
          transactionDecimal, transactionDescription, transactionWrap);
    }
    // getResourceName expands the ID left in id into its full package:id/name form, for example
    // ending in id/transactionWrap, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
