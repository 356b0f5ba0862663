/*
 * Binds the activity_code_verify layout's views: a CodeEditText, a text view, a KTSecondaryButton
 * and a ScrollView, each found by ID under a RelativeLayout root. inflate creates the tree and
 * calls bind. bind checks all four lookups in order and returns a binding only when every one
 * succeeds. Otherwise it throws a NullPointerException with the missing view's resource name.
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
import com.pk.shared.view.KTSecondaryButton;
import com.pk.shared.view.forms.CodeEditText;

public final class ActivityCodeVerifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CodeEditText code;

  @NonNull
  public final PapyrusTextView copy;

  /**
   * This is a custom button class. The lookup in bind casts to it implicitly, so another view type
   * under resendButton raises ClassCastException.
   */
  @NonNull
  public final KTSecondaryButton resendButton;

  @NonNull
  public final ScrollView scrollView;

  private ActivityCodeVerifyBinding(@NonNull RelativeLayout rootView, @NonNull CodeEditText code,
      @NonNull PapyrusTextView copy, @NonNull KTSecondaryButton resendButton,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.code = code;
    this.copy = copy;
    this.resendButton = resendButton;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCodeVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and there is nothing to attach it
    // to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCodeVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the manual addView below does that, and it needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_code_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCodeVerifyBinding bind(@NonNull View rootView) {
    int id;
    // This is the single exit for failures. id holds the ID of the lookup in progress, so breaking
    // out reports exactly the view that was null.
    missingId: {
      id = R.id.code;
      CodeEditText code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.copy;
      PapyrusTextView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.resendButton;
      KTSecondaryButton resendButton = ViewBindings.findChildViewById(rootView, id);
      if (resendButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only when all four views were found, and the root cast requires a RelativeLayout.
      return new ActivityCodeVerifyBinding((RelativeLayout) rootView, code, copy, resendButton,
          scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
