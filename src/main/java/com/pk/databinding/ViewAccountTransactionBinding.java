/*
 * Holds typed references to the six views of one account transaction row: title, description,
 * date, the amount split into a whole part and a decimal part, and a wrapping LinearLayout.
 * inflate turns the layout into views, and bind looks up each child in a fixed order. bind stops
 * at the first missing child and throws with its resource name. On success it yields one holder
 * per inflated row. Because both inflate paths go through bind, the same checks apply whether the
 * row was created here or elsewhere.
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

public final class ViewAccountTransactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
   * The constructor is private, so only bind creates instances. Every field therefore comes from a
   * successful non-null lookup.
   */
  private ViewAccountTransactionBinding(@NonNull LinearLayout rootView,
      @NonNull PapyrusTextView transactionAmount, @NonNull PapyrusTextView transactionDate,
      @NonNull PapyrusTextView transactionDecimal,
      @NonNull PapyrusTextView transactionDescription, @NonNull PapyrusTextView transactionTitle,
      @NonNull LinearLayout transactionWrap) {
    this.rootView = rootView;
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
  public static ViewAccountTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_account_transaction, parent, false);
    // parent must be non-null when attachToParent is true, because it is dereferenced directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountTransactionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order decides which id the exception names when more than one is missing. For
    // example, without transactionDate and transactionTitle, the message names transactionDate.
    missingId: {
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
      // transactionWrap is found among the descendants, so it is a different view from the root
      // even though both are LinearLayouts.
      LinearLayout transactionWrap = ViewBindings.findChildViewById(rootView, id);
      if (transactionWrap == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new ViewAccountTransactionBinding((LinearLayout) rootView, transactionAmount,
          transactionDate, transactionDecimal, transactionDescription, transactionTitle,
          transactionWrap);
    }
    // Only the first missing id is reported. Any others remain unchecked until that one is
    // present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
