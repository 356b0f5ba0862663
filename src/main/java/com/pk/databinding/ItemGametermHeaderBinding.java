/*
 * Wraps the item_gameterm_header layout: a LinearLayout root with an ImageView named image, a
 * PKITextView, and a second ImageView named wedge. Callers obtain the holder from inflate, which
 * adds the view to a parent only on request, or from bind on an existing view. bind resolves the
 * three children in a fixed order and returns a holder only if all are present; otherwise it
 * throws once, naming the first absent id.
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

public final class ItemGametermHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final PKITextView text;

  @NonNull
  public final ImageView wedge;

  private ItemGametermHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull PKITextView text, @NonNull ImageView wedge) {
    this.rootView = rootView;
    this.image = image;
    this.text = text;
    this.wedge = wedge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGametermHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGametermHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps bind working on the layout's own
    // root in both cases.
    View root = inflater.inflate(R.layout.item_gameterm_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGametermHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run image, text, wedge. The first null ends the block, so later ids are never
      // searched.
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

      // Example: if image and text are found but wedge is absent, id is R.id.wedge when the block
      // breaks, and the exception message carries wedge's resource name.
      id = R.id.wedge;
      ImageView wedge = ViewBindings.findChildViewById(rootView, id);
      if (wedge == null) {
        break missingId;
      }

      return new ItemGametermHeaderBinding((LinearLayout) rootView, image, text, wedge);
    }
    // getResourceName resolves the id against rootView's resources to produce the readable name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
