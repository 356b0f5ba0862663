/*
 * Binds the view_no_offers layout. inflate builds the tree and passes its root to bind, which
 * finds the title and description text views by ID and stores them with the LinearLayout root. A
 * binding is returned only when both lookups succeed; otherwise a NullPointerException names the
 * first missing ID.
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

public final class ViewNoOffersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PapyrusTextView noOffersDescription;

  @NonNull
  public final PapyrusTextView noOffersTitle;

  private ViewNoOffersBinding(@NonNull LinearLayout rootView,
      @NonNull PapyrusTextView noOffersDescription, @NonNull PapyrusTextView noOffersTitle) {
    this.rootView = rootView;
    this.noOffersDescription = noOffersDescription;
    this.noOffersTitle = noOffersTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation. Attaching happens below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_no_offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoOffersBinding bind(@NonNull View rootView) {
    int id;
    // The description is looked up before the title, so when both are missing the message reports
    // noOffersDescription. Each break leaves id set to the failing lookup's ID.
    missingId: {
      id = R.id.noOffersDescription;
      PapyrusTextView noOffersDescription = ViewBindings.findChildViewById(rootView, id);
      if (noOffersDescription == null) {
        break missingId;
      }

      id = R.id.noOffersTitle;
      PapyrusTextView noOffersTitle = ViewBindings.findChildViewById(rootView, id);
      if (noOffersTitle == null) {
        break missingId;
      }

      // The root is cast only after both children are found. A root that is not a LinearLayout
      // throws ClassCastException instead of the missing-ID error.
      return new ViewNoOffersBinding((LinearLayout) rootView, noOffersDescription, noOffersTitle);
    }
    // Builds a message of the form "Missing required view with ID: package:id/noOffersTitle" from
    // the ID left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
