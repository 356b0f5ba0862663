/*
 * Wraps the item_gameterm_button layout in a typed holder that exposes its RelativeLayout root and
 * the PapyrusTextView named button. Both inflate overloads end in bind, so a holder built from a
 * fresh layout and one built from an already inflated view pass the same check. bind looks up the
 * required child once, and the holder keeps that reference afterward.
 */
package com.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevo.ui.view.PapyrusTextView;
import com.pk.R;

public final class ItemGametermButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PapyrusTextView button;

  private ItemGametermButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull PapyrusTextView button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGametermButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no layout parameters from a
    // container until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGametermButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, yet a non-null parent still supplies layout
    // parameters for the root; attaching happens on the next lines, so attachToParent true with a
    // null parent throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.item_gameterm_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGametermButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      PapyrusTextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; any other root type
      // throws ClassCastException here.
      return new ItemGametermButtonBinding((RelativeLayout) rootView, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
