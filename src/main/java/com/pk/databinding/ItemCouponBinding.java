/*
 * Binds the item_coupon layout, whose ConstraintLayout root is exposed both through getRoot and as
 * offerWrap, alongside seven child views: the add and added labels, the expiry wrapper and date,
 * the image, the title and a bottom wrapper. bind resolves the seven children by id one after
 * another and stops at the first absent one, naming it in a NullPointerException. Only when all
 * seven are found does it cast the root and build the binding. Both inflate overloads end in bind,
 * so every route yields either a fully populated binding or an exception.
 */
package com.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevo.ui.view.PapyrusTextView;
import com.pk.R;

public final class ItemCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PapyrusTextView addOffer;

  @NonNull
  public final ConstraintLayout bottomWrap;

  @NonNull
  public final LinearLayout expirationWrap;

  @NonNull
  public final PapyrusTextView offerAdded;

  @NonNull
  public final PapyrusTextView offerExpiresOn;

  @NonNull
  public final ImageView offerImage;

  @NonNull
  public final PapyrusTextView offerTitle;

  /**
   * Same object as rootView, not a separate child.
   */
  @NonNull
  public final ConstraintLayout offerWrap;

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null; it is used both for layout params during
   * inflation and for the later addView.
   */
  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemCouponBinding(@NonNull ConstraintLayout rootView, @NonNull PapyrusTextView addOffer,
      @NonNull ConstraintLayout bottomWrap, @NonNull LinearLayout expirationWrap,
      @NonNull PapyrusTextView offerAdded, @NonNull PapyrusTextView offerExpiresOn,
      @NonNull ImageView offerImage, @NonNull PapyrusTextView offerTitle,
      @NonNull ConstraintLayout offerWrap) {
    this.rootView = rootView;
    this.addOffer = addOffer;
    this.bottomWrap = bottomWrap;
    this.expirationWrap = expirationWrap;
    this.offerAdded = offerAdded;
    this.offerExpiresOn = offerExpiresOn;
    this.offerImage = offerImage;
    this.offerTitle = offerTitle;
    this.offerWrap = offerWrap;
  }

  @NonNull
  public static ItemCouponBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookup order matters for error reporting: if both addOffer and offerTitle were absent, the
    // message would name addOffer because it is checked first.
    missingId: {
      id = R.id.addOffer;
      PapyrusTextView addOffer = ViewBindings.findChildViewById(rootView, id);
      if (addOffer == null) {
        break missingId;
      }

      id = R.id.bottomWrap;
      ConstraintLayout bottomWrap = ViewBindings.findChildViewById(rootView, id);
      if (bottomWrap == null) {
        break missingId;
      }

      id = R.id.expirationWrap;
      LinearLayout expirationWrap = ViewBindings.findChildViewById(rootView, id);
      if (expirationWrap == null) {
        break missingId;
      }

      id = R.id.offerAdded;
      PapyrusTextView offerAdded = ViewBindings.findChildViewById(rootView, id);
      if (offerAdded == null) {
        break missingId;
      }

      id = R.id.offerExpiresOn;
      PapyrusTextView offerExpiresOn = ViewBindings.findChildViewById(rootView, id);
      if (offerExpiresOn == null) {
        break missingId;
      }

      id = R.id.offerImage;
      ImageView offerImage = ViewBindings.findChildViewById(rootView, id);
      if (offerImage == null) {
        break missingId;
      }

      id = R.id.offerTitle;
      PapyrusTextView offerTitle = ViewBindings.findChildViewById(rootView, id);
      if (offerTitle == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a missing child is reported before a wrong root
      // type could raise ClassCastException.
      ConstraintLayout offerWrap = (ConstraintLayout) rootView;

      return new ItemCouponBinding((ConstraintLayout) rootView, addOffer, bottomWrap, expirationWrap,
          offerAdded, offerExpiresOn, offerImage, offerTitle, offerWrap);
    }
    // Reached only through a break, when id holds the resource whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
