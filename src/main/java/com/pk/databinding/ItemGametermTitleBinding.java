/*
 * Wraps the item_gameterm_title layout, a ConstraintLayout root holding one PKITextView, in a
 * typed holder. inflate builds the view, attaches it when requested, and defers to bind. bind
 * finds the text child, or throws a NullPointerException whose message carries that child's
 * resource name, so no holder exists with a missing view.
 */
package com.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pk.R;
import com.pk.shared.view.PKITextView;

public final class ItemGametermTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PKITextView text;

  private ItemGametermTitleBinding(@NonNull ConstraintLayout rootView, @NonNull PKITextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGametermTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGametermTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root receives the parent's layout parameters without being attached; the explicit
    // addView below attaches it only when requested.
    View root = inflater.inflate(R.layout.item_gameterm_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGametermTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text;
      // A null result means no view with this id sits under rootView, which sends control to the
      // throw.
      PKITextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout.
      return new ItemGametermTitleBinding((ConstraintLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built from the stored id, so it always names the view whose lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
