/*
 * Binds the view_hours layout, a LinearLayout row of text views plus a bottom line view, to typed
 * fields. The inflate overloads create the tree and pass it to bind, which checks the five
 * children in field order and builds the holder only when all are present. A missing child yields
 * a NullPointerException naming its resource ID, so an instance exists only after every lookup
 * succeeded.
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

public final class ViewHoursBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final PapyrusTextView closes;

  @NonNull
  public final PapyrusTextView day;

  /**
   * Typed as PapyrusTextView, unlike bottomLine, which is a plain View.
   */
  @NonNull
  public final PapyrusTextView divider;

  @NonNull
  public final PapyrusTextView opens;

  private ViewHoursBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
      @NonNull PapyrusTextView closes, @NonNull PapyrusTextView day,
      @NonNull PapyrusTextView divider, @NonNull PapyrusTextView opens) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.closes = closes;
    this.day = day;
    this.divider = divider;
    this.opens = opens;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHoursBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout params during inflation; the root is added by hand, and only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_hours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHoursBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out and is reported by its ID below.
    int id;
    // Order matters only for the report: with both day and opens absent, the search stops at day
    // and the message names day alone.
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.closes;
      PapyrusTextView closes = ViewBindings.findChildViewById(rootView, id);
      if (closes == null) {
        break missingId;
      }

      id = R.id.day;
      PapyrusTextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.divider;
      PapyrusTextView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.opens;
      PapyrusTextView opens = ViewBindings.findChildViewById(rootView, id);
      if (opens == null) {
        break missingId;
      }

      return new ViewHoursBinding((LinearLayout) rootView, bottomLine, closes, day, divider, opens);
    }
    // Resolving the name needs the root's Resources, so the error path reads from the same view
    // being bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
