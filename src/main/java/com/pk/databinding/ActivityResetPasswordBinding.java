/*
 * Binds the reset-password layout to typed fields: two password fields, a ScrollView and two
 * included continue-button layouts, each wrapped in a nested binding. inflate creates the tree and
 * bind finds each child by id, turning both included roots into ViewFloatingContinueButtonBinding
 * instances before the private constructor stores everything. A missing view ends binding with a
 * NullPointerException that names its id.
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

import com.pk.R;
import com.pk.shared.view.forms.CreatePasswordEditText;
import com.pk.shared.view.forms.PasswordEditText;

public final class ActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CreatePasswordEditText createPasswordEditText;

  @NonNull
  public final PasswordEditText currentPassword;

  /**
   * dockedButton and notDockedButton are separate bindings of the same layout type, each tied to a
   * different included root, so their children are distinct views.
   */
  @NonNull
  public final ViewFloatingContinueButtonBinding dockedButton;

  @NonNull
  public final ViewFloatingContinueButtonBinding notDockedButton;

  @NonNull
  public final ScrollView scrollView;

  private ActivityResetPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull CreatePasswordEditText createPasswordEditText,
      @NonNull PasswordEditText currentPassword,
      @NonNull ViewFloatingContinueButtonBinding dockedButton,
      @NonNull ViewFloatingContinueButtonBinding notDockedButton, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.createPasswordEditText = createPasswordEditText;
    this.currentPassword = currentPassword;
    this.dockedButton = dockedButton;
    this.notDockedButton = notDockedButton;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout's own root comes back; attaching is done below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Lookups run top to bottom; the first null leaves its id in id and skips every later lookup.
    missingId: {
      id = R.id.create_password_edit_text;
      CreatePasswordEditText createPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (createPasswordEditText == null) {
        break missingId;
      }

      id = R.id.currentPassword;
      PasswordEditText currentPassword = ViewBindings.findChildViewById(rootView, id);
      if (currentPassword == null) {
        break missingId;
      }

      id = R.id.docked_button;
      // Found as a plain View because the field stores the binding built from it by the nested
      // bind below.
      View dockedButton = ViewBindings.findChildViewById(rootView, id);
      if (dockedButton == null) {
        break missingId;
      }
      ViewFloatingContinueButtonBinding binding_dockedButton = ViewFloatingContinueButtonBinding.bind(dockedButton);

      id = R.id.not_docked_button;
      View notDockedButton = ViewBindings.findChildViewById(rootView, id);
      if (notDockedButton == null) {
        break missingId;
      }
      // Bound apart from the docked button; if either included layout lacks a child, its own bind
      // throws before the constructor runs.
      ViewFloatingContinueButtonBinding binding_notDockedButton = ViewFloatingContinueButtonBinding.bind(notDockedButton);

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityResetPasswordBinding((RelativeLayout) rootView, createPasswordEditText,
          currentPassword, binding_dockedButton, binding_notDockedButton, scrollView);
    }
    // Builds the message from the resource name; a missing scrollView gives "Missing required view
    // with ID: <package>:id/scrollView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
