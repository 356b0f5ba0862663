/*
 * Binds the fragment_login layout, a CardView root holding three PapyrusTextView children found by
 * id. inflate builds the tree from the layout and passes it to bind. bind checks the three ids in
 * order and throws a NullPointerException naming the first one not found. Otherwise it wraps the
 * root and the three views in a holder whose fields are all final.
 */
package com.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevo.ui.view.PapyrusTextView;
import com.pk.R;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final PapyrusTextView buttonLocations;

  @NonNull
  public final PapyrusTextView buttonLogin;

  @NonNull
  public final PapyrusTextView buttonSignup;

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding the view happens by hand below, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  private FragmentLoginBinding(@NonNull CardView rootView,
      @NonNull PapyrusTextView buttonLocations, @NonNull PapyrusTextView buttonLogin,
      @NonNull PapyrusTextView buttonSignup) {
    this.rootView = rootView;
    this.buttonLocations = buttonLocations;
    this.buttonLogin = buttonLogin;
    this.buttonSignup = buttonSignup;
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // The lookup order decides the report: if both button_login and button_signup are missing,
    // only button_login is named, because the block is left at the first null.
    missingId: {
      id = R.id.button_locations;
      PapyrusTextView buttonLocations = (PapyrusTextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonLocations == null) {
        break missingId;
      }

      id = R.id.button_login;
      PapyrusTextView buttonLogin = (PapyrusTextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.button_signup;
      PapyrusTextView buttonSignup = (PapyrusTextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonSignup == null) {
        break missingId;
      }

      // Reached only after all three lookups succeeded; a root that is not a CardView throws
      // ClassCastException here.
      return new FragmentLoginBinding((CardView) rootView, buttonLocations, buttonLogin,
          buttonSignup);
    }
    // id still holds the value set just before the failed lookup, so its resource name identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
