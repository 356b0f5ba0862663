/*
 * Wraps the activity_maintenance layout, a LinearLayout root with two PapyrusTextView children and
 * a BarcodeView, in a holder with one final field per child. Both inflate overloads end in bind.
 * bind looks the children up in the order barcodeText, imageBarcode, text and stops at the first
 * one that is absent.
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
import com.pk.shared.view.BarcodeView;

public final class ActivityMaintenanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PapyrusTextView barcodeText;

  /**
   * If the view under imageBarcode is of another class, the assignment in bind fails with
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final BarcodeView imageBarcode;

  @NonNull
  public final PapyrusTextView text;

  private ActivityMaintenanceBinding(@NonNull LinearLayout rootView,
      @NonNull PapyrusTextView barcodeText, @NonNull BarcodeView imageBarcode,
      @NonNull PapyrusTextView text) {
    this.rootView = rootView;
    this.barcodeText = barcodeText;
    this.imageBarcode = imageBarcode;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the addView below does that, and it needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_maintenance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaintenanceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.barcodeText;
      PapyrusTextView barcodeText = ViewBindings.findChildViewById(rootView, id);
      if (barcodeText == null) {
        break missingId;
      }

      id = R.id.imageBarcode;
      BarcodeView imageBarcode = ViewBindings.findChildViewById(rootView, id);
      if (imageBarcode == null) {
        break missingId;
      }

      id = R.id.text;
      PapyrusTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ActivityMaintenanceBinding((LinearLayout) rootView, barcodeText, imageBarcode,
          text);
    }
    // id still holds the lookup that failed. If barcodeText was found but imageBarcode was not,
    // for example, it is R.id.imageBarcode, so the message names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
