/*
 * Wraps the first create-account step layout, whose root is a RelativeLayout, holding an email
 * label, a loyalty number input, a scroll view and two included continue-button layouts named
 * docked and not docked. bind looks up five ids in order, binds each button include through
 * ViewFloatingContinueButtonBinding.bind, and throws an exception naming the first id it cannot
 * find. inflate creates the view and passes it to bind.
 */
package com.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevo.ui.view.PapyrusTextView;
import com.pk.R;
import com.pk.shared.view.forms.LoyaltyNumberEditText;

public final class FragmentCreateAccountStep1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewFloatingContinueButtonBinding dockedButton;

  @NonNull
  public final PapyrusTextView labelEmail;

  @NonNull
  public final LoyaltyNumberEditText loyaltyNumber;

  /**
   * This field has the same binding type as dockedButton but wraps a different include, so each
   * field has its own set of inner views.
   */
  @NonNull
  public final ViewFloatingContinueButtonBinding notDockedButton;

  @NonNull
  public final ScrollView scrollView;

  private FragmentCreateAccountStep1Binding(@NonNull RelativeLayout rootView,
      @NonNull ViewFloatingContinueButtonBinding dockedButton,
      @NonNull PapyrusTextView labelEmail, @NonNull LoyaltyNumberEditText loyaltyNumber,
      @NonNull ViewFloatingContinueButtonBinding notDockedButton, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.dockedButton = dockedButton;
    this.labelEmail = labelEmail;
    this.loyaltyNumber = loyaltyNumber;
    this.notDockedButton = notDockedButton;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateAccountStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateAccountStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the new root rather than the parent, which is what bind
    // needs. When attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_create_account_step_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateAccountStep1Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id is set before each lookup, so an early exit leaves the missing view's id for the
      // error message.
      id = R.id.docked_button;
      View dockedButton = ViewBindings.findChildViewById(rootView, id);
      if (dockedButton == null) {
        break missingId;
      }
      // The nested bind runs its own checks and throws with the inner id if the include lacks a
      // required view.
      ViewFloatingContinueButtonBinding binding_dockedButton = ViewFloatingContinueButtonBinding.bind(dockedButton);

      id = R.id.label_email;
      PapyrusTextView labelEmail = ViewBindings.findChildViewById(rootView, id);
      if (labelEmail == null) {
        break missingId;
      }

      id = R.id.loyalty_number;
      LoyaltyNumberEditText loyaltyNumber = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyNumber == null) {
        break missingId;
      }

      id = R.id.not_docked_button;
      View notDockedButton = ViewBindings.findChildViewById(rootView, id);
      if (notDockedButton == null) {
        break missingId;
      }
      ViewFloatingContinueButtonBinding binding_notDockedButton = ViewFloatingContinueButtonBinding.bind(notDockedButton);

      // Here the scroll view is a child found by id beneath the RelativeLayout root, unlike the
      // contact form, where the root itself is the ScrollView.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root is cast only after all five lookups have succeeded, so a root of the wrong type
      // throws ClassCastException at this point.
      return new FragmentCreateAccountStep1Binding((RelativeLayout) rootView,
          binding_dockedButton, labelEmail, loyaltyNumber, binding_notDockedButton, scrollView);
    }
    // getResourceName gives the full name, in the form package:id/label_email, and throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
