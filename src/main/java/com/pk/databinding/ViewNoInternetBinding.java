/*
 * Binds the view_no_internet layout. Its LinearLayout root serves as both the container and the
 * noInternet field, and its retry text view is found by ID. inflate builds the tree and passes the
 * root to bind, which throws if retry is absent.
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

public final class ViewNoInternetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always the same object as rootView, because bind supplies the root for both.
   */
  @NonNull
  public final LinearLayout noInternet;

  @NonNull
  public final PapyrusTextView retry;

  private ViewNoInternetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout noInternet,
      @NonNull PapyrusTextView retry) {
    this.rootView = rootView;
    this.noInternet = noInternet;
    this.retry = retry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. Adding to parent is done separately, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_no_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoInternetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before the retry lookup, so a root of the wrong type fails with
      // ClassCastException before any missing-ID check. The root is cast because the child search
      // does not examine the root itself.
      LinearLayout noInternet = (LinearLayout) rootView;

      id = R.id.retry;
      PapyrusTextView retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      return new ViewNoInternetBinding((LinearLayout) rootView, noInternet, retry);
    }
    // Reached only when retry was not found, so id here is always R.id.retry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
