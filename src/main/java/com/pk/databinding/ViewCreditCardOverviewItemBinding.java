/*
 * Binds the view_credit_card_overview_item layout: a LinearLayout root holding bottomLine, title
 * and value. inflate produces the tree and optionally attaches it, then hands it to bind. bind
 * returns a binding whose three fields are non-null or throws naming the first absent ID.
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

public final class ViewCreditCardOverviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is typed as a plain View, so a view of any class with the bottomLine ID satisfies
   * the lookup.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final PapyrusTextView title;

  @NonNull
  public final PapyrusTextView value;

  private ViewCreditCardOverviewItemBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomLine, @NonNull PapyrusTextView title, @NonNull PapyrusTextView value) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCreditCardOverviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCreditCardOverviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the returned root is detached, and the caller must add it to a
    // container to show it.
    View root = inflater.inflate(R.layout.view_credit_card_overview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCreditCardOverviewItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.title;
      // The cast to PapyrusTextView happens on this assignment. A view of another type with the
      // title ID throws ClassCastException.
      PapyrusTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.value;
      PapyrusTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new ViewCreditCardOverviewItemBinding((LinearLayout) rootView, bottomLine, title,
          value);
    }
    // The IDs are checked in the order bottomLine, title, value. If title and value are both
    // missing, the message names title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
