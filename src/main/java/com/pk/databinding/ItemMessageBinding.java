/*
 * Binds an inflated item_message tree whose root is a MessageSwipeLayout, exposing its date,
 * indicator, message layout, separator and subject views. The inflate overloads build the tree and
 * pass the root to bind, which looks up five children by id in a fixed order. bind also uses the
 * root itself as swipeLayout and then calls the private constructor. A missing child stops binding
 * with an exception that names its resource.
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
import com.pk.shared.view.MessageSwipeLayout;

public final class ItemMessageBinding implements ViewBinding {
  @NonNull
  private final MessageSwipeLayout rootView;

  @NonNull
  public final PapyrusTextView date;

  @NonNull
  public final View indicator;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final View separator;

  @NonNull
  public final PapyrusTextView subject;

  @NonNull
  public final MessageSwipeLayout swipeLayout;

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the new root, which is what bind needs; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_message, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public MessageSwipeLayout getRoot() {
    return rootView;
  }

  private ItemMessageBinding(@NonNull MessageSwipeLayout rootView, @NonNull PapyrusTextView date,
      @NonNull View indicator, @NonNull LinearLayout messageLayout, @NonNull View separator,
      @NonNull PapyrusTextView subject, @NonNull MessageSwipeLayout swipeLayout) {
    this.rootView = rootView;
    this.date = date;
    this.indicator = indicator;
    this.messageLayout = messageLayout;
    this.separator = separator;
    this.subject = subject;
    this.swipeLayout = swipeLayout;
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in the order date, indicator, messageLayout, separator, subject, and id is
      // set before each so that the error names the right view.
      id = R.id.date;
      PapyrusTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.indicator;
      // Typed as a plain View, so any widget with this id satisfies the lookup.
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.messageLayout;
      LinearLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.subject;
      PapyrusTextView subject = ViewBindings.findChildViewById(rootView, id);
      if (subject == null) {
        break missingId;
      }

      // The root is reused as swipeLayout without a lookup. A root that is not a
      // MessageSwipeLayout throws ClassCastException here, after all five lookups have succeeded.
      MessageSwipeLayout swipeLayout = (MessageSwipeLayout) rootView;

      return new ItemMessageBinding((MessageSwipeLayout) rootView, date, indicator, messageLayout,
          separator, subject, swipeLayout);
    }
    // For example, if separator is the first missing view, id holds R.id.separator and the message
    // ends in package:id/separator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
