/*
 * Binds the item_select_option layout, whose LinearLayout root holds a PapyrusTextView with ID
 * button. inflate always tells the inflater not to attach, adds the root to parent itself when
 * attachToParent is true, then hands the root to bind. bind looks up button and throws, naming its
 * ID, if it is absent.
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

public final class ItemSelectOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PapyrusTextView button;

  @NonNull
  public final LinearLayout layout;

  private ItemSelectOptionBinding(@NonNull LinearLayout rootView, @NonNull PapyrusTextView button,
      @NonNull LinearLayout layout) {
    this.rootView = rootView;
    this.button = button;
    this.layout = layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_option, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectOptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.button;
      PapyrusTextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // layout is the root itself, not a child lookup, so this field and getRoot return the same
      // LinearLayout. A root of any other class throws ClassCastException here, after button was
      // found.
      LinearLayout layout = (LinearLayout) rootView;

      return new ItemSelectOptionBinding((LinearLayout) rootView, button, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
