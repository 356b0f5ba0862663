/*
 * Wraps the item_gameterm_description layout, a ConstraintLayout root containing one PKITextView,
 * in a holder. inflate builds the view tree and hands its root to bind, which looks up the text
 * child and returns the holder or throws if the child is absent. The same holder can come straight
 * from bind when the view was inflated elsewhere.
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

public final class ItemGametermDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PKITextView text;

  private ItemGametermDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull PKITextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGametermDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGametermDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a non-null parent only supplies the root's layout parameters. A
    // true attachToParent then adds the view, which needs a non-null parent or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_gameterm_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGametermDescriptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text;
      // This lookup returns null when no view with this id sits under rootView; the code below
      // turns that into an exception rather than a null field.
      PKITextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Casting to ConstraintLayout ties the holder to that root type; another root element would
      // throw ClassCastException.
      return new ItemGametermDescriptionBinding((ConstraintLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
