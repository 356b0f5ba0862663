/*
 * Binds the preference row layout. It finds a name label, a text label and a SwitchCompat toggle
 * by id, and it takes preference from the LinearLayout root itself. bind checks name, text and
 * toggle in that order and throws naming the first missing id. Either inflate overload ends in
 * bind.
 */
package com.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevo.ui.view.PapyrusTextView;
import com.pk.R;

public final class ItemPreferencesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PapyrusTextView name;

  @NonNull
  public final LinearLayout preference;

  @NonNull
  public final PapyrusTextView text;

  @NonNull
  public final SwitchCompat toggle;

  private ItemPreferencesItemBinding(@NonNull LinearLayout rootView, @NonNull PapyrusTextView name,
      @NonNull LinearLayout preference, @NonNull PapyrusTextView text,
      @NonNull SwitchCompat toggle) {
    this.rootView = rootView;
    this.name = name;
    this.preference = preference;
    this.text = text;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreferencesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreferencesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here; attaching is done by the addView below.
    View root = inflater.inflate(R.layout.item_preferences_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreferencesItemBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.name;
      PapyrusTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // preference is the root, taken without a lookup, so getRoot() and preference return the
      // same view.
      LinearLayout preference = (LinearLayout) rootView;

      id = R.id.text;
      PapyrusTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.toggle;
      // A view under this id that is not a SwitchCompat throws ClassCastException at this
      // assignment instead of being reported as missing.
      SwitchCompat toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      return new ItemPreferencesItemBinding((LinearLayout) rootView, name, preference, text, toggle);
    }
    // id holds whichever of name, text or toggle was the first lookup to return null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
