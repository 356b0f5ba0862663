/*
 * Binds the fragment_barcode layout, rooted at a PKINestedScrollView. It gives direct access to a
 * BarcodeView, its text label, an image for adding to Android Pay, and two inner LinearLayouts.
 * inflate creates the hierarchy against an optional parent and hands it to bind. bind resolves the
 * five required children in a fixed order and throws naming the first missing id. The root is cast
 * only after every lookup succeeds.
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

import com.synevo.ui.view.PapyrusTextView;
import com.pk.R;
import com.pk.shared.view.BarcodeView;
import com.pk.shared.view.PKINestedScrollView;

public final class FragmentBarcodeBinding implements ViewBinding {
  @NonNull
  private final PKINestedScrollView rootView;

  @NonNull
  public final ImageView addToAndroidPay;

  @NonNull
  public final PapyrusTextView barcodeText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final BarcodeView imageBarcode;

  @NonNull
  public final LinearLayout layoutDescriptionRewards;

  private FragmentBarcodeBinding(@NonNull PKINestedScrollView rootView,
      @NonNull ImageView addToAndroidPay, @NonNull PapyrusTextView barcodeText,
      @NonNull LinearLayout contentLayout, @NonNull BarcodeView imageBarcode,
      @NonNull LinearLayout layoutDescriptionRewards) {
    this.rootView = rootView;
    this.addToAndroidPay = addToAndroidPay;
    this.barcodeText = barcodeText;
    this.contentLayout = contentLayout;
    this.imageBarcode = imageBarcode;
    this.layoutDescriptionRewards = layoutDescriptionRewards;
  }

  @Override
  @NonNull
  public PKINestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The view joins parent through addView below, and
    // only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBarcodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in the order add_to_android_pay, barcode_text, contentLayout,
      // imageBarcode, layout_description_rewards. The first null result decides which id the error
      // names.
      id = R.id.add_to_android_pay;
      ImageView addToAndroidPay = ViewBindings.findChildViewById(rootView, id);
      if (addToAndroidPay == null) {
        break missingId;
      }

      id = R.id.barcode_text;
      PapyrusTextView barcodeText = ViewBindings.findChildViewById(rootView, id);
      if (barcodeText == null) {
        break missingId;
      }

      // The id names are used exactly as written in the layout, so renaming contentLayout or
      // imageBarcode there without matching R.id makes bind throw.
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.imageBarcode;
      BarcodeView imageBarcode = ViewBindings.findChildViewById(rootView, id);
      if (imageBarcode == null) {
        break missingId;
      }

      id = R.id.layout_description_rewards;
      LinearLayout layoutDescriptionRewards = ViewBindings.findChildViewById(rootView, id);
      if (layoutDescriptionRewards == null) {
        break missingId;
      }

      // Because the root cast comes last, a root that is not a PKINestedScrollView passes every id
      // check and then throws ClassCastException.
      return new FragmentBarcodeBinding((PKINestedScrollView) rootView, addToAndroidPay,
          barcodeText, contentLayout, imageBarcode, layoutDescriptionRewards);
    }
    // id is always assigned when control reaches here, since each break follows an assignment.
    // getResourceName turns it into the full name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
