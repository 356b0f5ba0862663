/*
 * Inflates or wraps the view_create_password_edittext layout and exposes eight required children
 * under a LinearLayout root. The children are two PasswordEditText fields, four PapyrusTextView
 * requirement labels, a TextView named strength, and a HorizontalStepper. inflate adds the root to
 * the parent only when asked and then calls bind. bind resolves each ID in a fixed order and
 * either builds the binding or throws for the first ID it cannot find.
 */
package com.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevo.ui.view.PapyrusTextView;
import com.pk.R;
import com.pk.shared.view.fields.HorizontalStepper;
import com.pk.shared.view.forms.PasswordEditText;

public final class ViewCreatePasswordEdittextBinding implements ViewBinding {
  /**
   * This is the top of the inflated tree. It stays private and is returned by getRoot as a
   * LinearLayout, not as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PasswordEditText createPassword;

  @NonNull
  public final PapyrusTextView lengthRequirement;

  @NonNull
  public final PapyrusTextView lowercaseRequirement;

  @NonNull
  public final PapyrusTextView numberRequirement;

  @NonNull
  public final TextView strength;

  @NonNull
  public final HorizontalStepper strengthStepIndicator;

  @NonNull
  public final PapyrusTextView uppercaseRequirement;

  @NonNull
  public final PasswordEditText verifyPassword;

  private ViewCreatePasswordEdittextBinding(@NonNull LinearLayout rootView,
      @NonNull PasswordEditText createPassword, @NonNull PapyrusTextView lengthRequirement,
      @NonNull PapyrusTextView lowercaseRequirement, @NonNull PapyrusTextView numberRequirement,
      @NonNull TextView strength, @NonNull HorizontalStepper strengthStepIndicator,
      @NonNull PapyrusTextView uppercaseRequirement, @NonNull PasswordEditText verifyPassword) {
    this.rootView = rootView;
    this.createPassword = createPassword;
    this.lengthRequirement = lengthRequirement;
    this.lowercaseRequirement = lowercaseRequirement;
    this.numberRequirement = numberRequirement;
    this.strength = strength;
    this.strengthStepIndicator = strengthStepIndicator;
    this.uppercaseRequirement = uppercaseRequirement;
    this.verifyPassword = verifyPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCreatePasswordEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCreatePasswordEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, which may be null, is used only while inflating. Attaching is decided by
    // attachToParent below.
    View root = inflater.inflate(R.layout.view_create_password_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCreatePasswordEdittextBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.create_password;
      PasswordEditText createPassword = ViewBindings.findChildViewById(rootView, id);
      if (createPassword == null) {
        break missingId;
      }

      id = R.id.length_requirement;
      PapyrusTextView lengthRequirement = ViewBindings.findChildViewById(rootView, id);
      if (lengthRequirement == null) {
        break missingId;
      }

      id = R.id.lowercase_requirement;
      PapyrusTextView lowercaseRequirement = ViewBindings.findChildViewById(rootView, id);
      if (lowercaseRequirement == null) {
        break missingId;
      }

      id = R.id.number_requirement;
      PapyrusTextView numberRequirement = ViewBindings.findChildViewById(rootView, id);
      if (numberRequirement == null) {
        break missingId;
      }

      id = R.id.strength;
      // strength is typed as a plain TextView, so any TextView subclass with this ID passes the
      // assignment.
      TextView strength = ViewBindings.findChildViewById(rootView, id);
      if (strength == null) {
        break missingId;
      }

      id = R.id.strength_step_indicator;
      // The result is cast to HorizontalStepper at this assignment. A view of another type with
      // this ID throws ClassCastException instead of reaching the missing-ID path.
      HorizontalStepper strengthStepIndicator = ViewBindings.findChildViewById(rootView, id);
      if (strengthStepIndicator == null) {
        break missingId;
      }

      id = R.id.uppercase_requirement;
      PapyrusTextView uppercaseRequirement = ViewBindings.findChildViewById(rootView, id);
      if (uppercaseRequirement == null) {
        break missingId;
      }

      id = R.id.verify_password;
      PasswordEditText verifyPassword = ViewBindings.findChildViewById(rootView, id);
      if (verifyPassword == null) {
        break missingId;
      }

      // The children are passed to the constructor in a fixed order. Adding a field means changing
      // the lookups, this call and the constructor together.
      return new ViewCreatePasswordEdittextBinding((LinearLayout) rootView, createPassword,
          lengthRequirement, lowercaseRequirement, numberRequirement, strength, strengthStepIndicator,
          uppercaseRequirement, verifyPassword);
    }
    // The lookup order decides which ID is reported. If length_requirement and verify_password are
    // both missing, length_requirement comes first and is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
