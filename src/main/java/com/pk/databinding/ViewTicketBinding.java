/*
 * Binds the view_ticket layout, whose LinearLayout root holds an image and a PKITextView, to typed
 * fields. bind looks up the two children by id, image first, and throws naming the first missing
 * one. The third field, ticketBox, is not looked up; it is the root itself.
 */
package com.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pk.R;
import com.pk.shared.view.PKITextView;

public final class ViewTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final PKITextView text;

  /**
   * Holds the same object that getRoot returns, exposed as a public field.
   */
  @NonNull
  public final LinearLayout ticketBox;

  private ViewTicketBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull PKITextView text, @NonNull LinearLayout ticketBox) {
    this.rootView = rootView;
    this.image = image;
    this.text = text;
    this.ticketBox = ticketBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added to the parent afterwards when requested. With attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.view_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTicketBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text;
      PKITextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // No id lookup happens here: the root itself serves as the ticket box. This cast and the
      // next one therefore succeed or fail together, throwing ClassCastException on a root that is
      // not a LinearLayout.
      LinearLayout ticketBox = (LinearLayout) rootView;

      return new ViewTicketBinding((LinearLayout) rootView, image, text, ticketBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
