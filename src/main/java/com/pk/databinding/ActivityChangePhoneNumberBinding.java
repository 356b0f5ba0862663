/*
 * Gives typed access to three views of the activity_change_phone_number layout: a text view, a
 * PhoneNumberEditText and a ScrollView. inflate builds the tree from the layout and passes the
 * root to bind. bind finds each view in turn and throws a NullPointerException naming the first
 * one missing. The private constructor only stores what bind found, so every field of a returned
 * instance is non-null.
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
import com.pk.shared.view.forms.PhoneNumberEditText;

public final class ActivityChangePhoneNumberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PapyrusTextView copy;

  @NonNull
  public final PhoneNumberEditText phone;

  @NonNull
  public final ScrollView scrollView;

  private ActivityChangePhoneNumberBinding(@NonNull RelativeLayout rootView,
      @NonNull PapyrusTextView copy, @NonNull PhoneNumberEditText phone,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.copy = copy;
    this.phone = phone;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so that the layout params fit it. Attaching happens below, and a
    // true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_change_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePhoneNumberBinding bind(@NonNull View rootView) {
    int id;
    // When a view is missing, the break leaves id set to that view's ID for the error message.
    missingId: {
      id = R.id.copy;
      PapyrusTextView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.phone;
      // The lookup assigns to PhoneNumberEditText through an implicit cast, so a view of another
      // class under this ID throws ClassCastException instead of the missing-view error.
      PhoneNumberEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, and any other class throws ClassCastException at this
      // cast even after every lookup has succeeded.
      return new ActivityChangePhoneNumberBinding((RelativeLayout) rootView, copy, phone,
          scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
