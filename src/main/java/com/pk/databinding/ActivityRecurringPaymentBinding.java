/*
 * Binds the recurring-payment layout's nine required children under a ScrollView root to typed
 * fields: three PapyrusTextViews, four RadioButtons, a LinearLayout and a plain View. inflate
 * builds the tree and passes it to bind, which looks up each child by id in a fixed order. The
 * binding is built only when all nine are present; otherwise bind throws a NullPointerException
 * naming the first absent id.
 */
package com.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevo.ui.view.PapyrusTextView;
import com.pk.R;

/**
 * Fields are final and filled once from bind's lookups, so each instance refers to one inflated
 * tree for its whole lifetime.
 */
public final class ActivityRecurringPaymentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final PapyrusTextView cancelRecurringPayments;

  @NonNull
  public final PapyrusTextView header;

  /**
   * Held as a plain View, so no view subclass is required for this id.
   */
  @NonNull
  public final View paymentDateLine;

  /**
   * The four RadioButton fields are separate views; nothing here groups them or decides which one
   * is checked.
   */
  @NonNull
  public final RadioButton recurringMinimumPayment;

  @NonNull
  public final RadioButton recurringPayOnDueDate;

  @NonNull
  public final RadioButton recurringPayTenDaysBeforeDueDate;

  @NonNull
  public final LinearLayout recurringPaymentMethodsWrap;

  @NonNull
  public final RadioButton recurringStatementBalance;

  @NonNull
  public final PapyrusTextView saveRecurringPayments;

  private ActivityRecurringPaymentBinding(@NonNull ScrollView rootView,
      @NonNull PapyrusTextView cancelRecurringPayments, @NonNull PapyrusTextView header,
      @NonNull View paymentDateLine, @NonNull RadioButton recurringMinimumPayment,
      @NonNull RadioButton recurringPayOnDueDate,
      @NonNull RadioButton recurringPayTenDaysBeforeDueDate,
      @NonNull LinearLayout recurringPaymentMethodsWrap,
      @NonNull RadioButton recurringStatementBalance, @NonNull PapyrusTextView saveRecurringPayments) {
    this.rootView = rootView;
    this.cancelRecurringPayments = cancelRecurringPayments;
    this.header = header;
    this.paymentDateLine = paymentDateLine;
    this.recurringMinimumPayment = recurringMinimumPayment;
    this.recurringPayOnDueDate = recurringPayOnDueDate;
    this.recurringPayTenDaysBeforeDueDate = recurringPayTenDaysBeforeDueDate;
    this.recurringPaymentMethodsWrap = recurringPaymentMethodsWrap;
    this.recurringStatementBalance = recurringStatementBalance;
    this.saveRecurringPayments = saveRecurringPayments;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecurringPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and the layout root gets no parent-based layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecurringPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind needs;
    // attachToParent true with a null parent throws at addView below.
    View root = inflater.inflate(R.layout.activity_recurring_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecurringPaymentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // A lookup that returns null breaks out with id still set and skips the rest; with both header
    // and saveRecurringPayments absent, only header is reported because it is checked earlier.
    missingId: {
      id = R.id.cancelRecurringPayments;
      PapyrusTextView cancelRecurringPayments = ViewBindings.findChildViewById(rootView, id);
      if (cancelRecurringPayments == null) {
        break missingId;
      }

      id = R.id.header;
      PapyrusTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.paymentDateLine;
      View paymentDateLine = ViewBindings.findChildViewById(rootView, id);
      if (paymentDateLine == null) {
        break missingId;
      }

      id = R.id.recurringMinimumPayment;
      RadioButton recurringMinimumPayment = ViewBindings.findChildViewById(rootView, id);
      if (recurringMinimumPayment == null) {
        break missingId;
      }

      id = R.id.recurringPayOnDueDate;
      RadioButton recurringPayOnDueDate = ViewBindings.findChildViewById(rootView, id);
      if (recurringPayOnDueDate == null) {
        break missingId;
      }

      id = R.id.recurringPayTenDaysBeforeDueDate;
      RadioButton recurringPayTenDaysBeforeDueDate = ViewBindings.findChildViewById(rootView, id);
      if (recurringPayTenDaysBeforeDueDate == null) {
        break missingId;
      }

      id = R.id.recurringPaymentMethodsWrap;
      LinearLayout recurringPaymentMethodsWrap = ViewBindings.findChildViewById(rootView, id);
      if (recurringPaymentMethodsWrap == null) {
        break missingId;
      }

      id = R.id.recurringStatementBalance;
      RadioButton recurringStatementBalance = ViewBindings.findChildViewById(rootView, id);
      if (recurringStatementBalance == null) {
        break missingId;
      }

      id = R.id.saveRecurringPayments;
      PapyrusTextView saveRecurringPayments = ViewBindings.findChildViewById(rootView, id);
      if (saveRecurringPayments == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws ClassCastException even though every
      // child was found.
      return new ActivityRecurringPaymentBinding((ScrollView) rootView,
          cancelRecurringPayments, header, paymentDateLine, recurringMinimumPayment,
          recurringPayOnDueDate, recurringPayTenDaysBeforeDueDate, recurringPaymentMethodsWrap,
          recurringStatementBalance, saveRecurringPayments);
    }
    // Converts the stored id into its full package:id/name resource name, which the exception
    // message below carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
