/*
 * Binds the activity_preferences layout, exposing a text view and a RecyclerView alongside the
 * RelativeLayout root. Callers use inflate or bind. bind confirms that both children exist before
 * constructing the binding, and otherwise throws a NullPointerException naming the first missing
 * id.
 */
package com.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevo.ui.view.PapyrusTextView;
import com.pk.R;

public final class ActivityPreferencesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PapyrusTextView notificationCopy;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityPreferencesBinding(@NonNull RelativeLayout rootView,
      @NonNull PapyrusTextView notificationCopy, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.notificationCopy = notificationCopy;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching because an attached inflate would return the parent, and bind
    // needs the inflated root.
    View root = inflater.inflate(R.layout.activity_preferences, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreferencesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so if both views are missing, the message names
      // notificationCopy.
      id = R.id.notificationCopy;
      PapyrusTextView notificationCopy = ViewBindings.findChildViewById(rootView, id);
      if (notificationCopy == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a RelativeLayout.
      return new ActivityPreferencesBinding((RelativeLayout) rootView, notificationCopy,
          recyclerView);
    }
    // id still holds the id of the failed lookup, set just before that lookup ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
