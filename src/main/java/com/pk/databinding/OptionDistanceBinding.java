/*
 * Binds the option_distance layout: a LinearLayout root holding an ImageView with id button_radio
 * and a PKITextView with id text. inflate builds the tree and defers to bind, which finds both
 * children or throws naming the first absent id.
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

public final class OptionDistanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonRadio;

  @NonNull
  public final PKITextView text;

  private OptionDistanceBinding(@NonNull LinearLayout rootView, @NonNull ImageView buttonRadio,
      @NonNull PKITextView text) {
    this.rootView = rootView;
    this.buttonRadio = buttonRadio;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionDistanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionDistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate(inflater) arrives here with a null parent, so the root gets no layout params from a
    // container; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.option_distance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionDistanceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_radio;
      ImageView buttonRadio = ViewBindings.findChildViewById(rootView, id);
      if (buttonRadio == null) {
        break missingId;
      }

      // Checked second, so if both views are missing the error names button_radio.
      id = R.id.text;
      PKITextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when bind is given a view that is not a
      // LinearLayout, even if both children were found.
      return new OptionDistanceBinding((LinearLayout) rootView, buttonRadio, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
