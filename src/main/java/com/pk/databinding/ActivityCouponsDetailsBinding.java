/*
 * Holds direct references to the views of the coupon details layout, so callers reach each child
 * through a field instead of a lookup. Both inflate methods build the tree from
 * R.layout.activity_coupons_details and pass its root to bind. bind finds every child by id in a
 * fixed order and calls the private constructor only when all of them were found, so a returned
 * binding never has a null field. The first id that finds nothing stops the lookups and is named
 * in a NullPointerException.
 */
package com.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevo.ui.view.PapyrusTextView;
import com.pk.R;

public final class ActivityCouponsDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding, not a plain view: bind passes the view found under R.id.buttonBox to
   * ViewFloatingContinueButtonBinding.bind, which reads that view's own children.
   */
  @NonNull
  public final ViewFloatingContinueButtonBinding buttonBox;

  @NonNull
  public final PapyrusTextView offerAdded;

  @NonNull
  public final ImageView offerAddedArrow;

  @NonNull
  public final LinearLayout offerAddedBox;

  @NonNull
  public final LinearLayout offerAddedDropdown;

  @NonNull
  public final PapyrusTextView offerDetail;

  @NonNull
  public final PapyrusTextView offerExpiresOn;

  @NonNull
  public final ImageView offerImage;

  @NonNull
  public final PapyrusTextView offerTitle;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Private, so every instance comes from bind after all lookups succeed; each field is assigned
   * once here.
   */
  private ActivityCouponsDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewFloatingContinueButtonBinding buttonBox, @NonNull PapyrusTextView offerAdded,
      @NonNull ImageView offerAddedArrow, @NonNull LinearLayout offerAddedBox,
      @NonNull LinearLayout offerAddedDropdown, @NonNull PapyrusTextView offerDetail,
      @NonNull PapyrusTextView offerExpiresOn, @NonNull ImageView offerImage,
      @NonNull PapyrusTextView offerTitle, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.buttonBox = buttonBox;
    this.offerAdded = offerAdded;
    this.offerAddedArrow = offerAddedArrow;
    this.offerAddedBox = offerAddedBox;
    this.offerAddedDropdown = offerAddedDropdown;
    this.offerDetail = offerDetail;
    this.offerExpiresOn = offerExpiresOn;
    this.offerImage = offerImage;
    this.offerTitle = offerTitle;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies the root's
    // layout parameters; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_coupons_details, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a ConstraintLayout fails with ClassCastException, but only after every
   * child lookup has succeeded, since the cast is made in the constructor call.
   */
  @NonNull
  public static ActivityCouponsDetailsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break the error message names exactly the
    // view that was not found.
    int id;
    // Each lookup searches rootView's descendants; a null result breaks out of this labelled
    // block, skips the return and falls through to the throw below.
    missingId: {
      id = R.id.buttonBox;
      View buttonBox = ViewBindings.findChildViewById(rootView, id);
      if (buttonBox == null) {
        break missingId;
      }
      // May itself throw if the nested layout lacks one of its own required views.
      ViewFloatingContinueButtonBinding buttonBox_binding = ViewFloatingContinueButtonBinding.bind(buttonBox);

      id = R.id.offerAdded;
      PapyrusTextView offerAdded = ViewBindings.findChildViewById(rootView, id);
      if (offerAdded == null) {
        break missingId;
      }

      id = R.id.offerAddedArrow;
      ImageView offerAddedArrow = ViewBindings.findChildViewById(rootView, id);
      if (offerAddedArrow == null) {
        break missingId;
      }

      id = R.id.offerAddedBox;
      LinearLayout offerAddedBox = ViewBindings.findChildViewById(rootView, id);
      if (offerAddedBox == null) {
        break missingId;
      }

      id = R.id.offerAddedDropdown;
      LinearLayout offerAddedDropdown = ViewBindings.findChildViewById(rootView, id);
      if (offerAddedDropdown == null) {
        break missingId;
      }

      id = R.id.offerDetail;
      PapyrusTextView offerDetail = ViewBindings.findChildViewById(rootView, id);
      if (offerDetail == null) {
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

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new ActivityCouponsDetailsBinding((ConstraintLayout) rootView, buttonBox_binding,
          offerAdded, offerAddedArrow, offerAddedBox, offerAddedDropdown, offerDetail,
          offerExpiresOn, offerImage, offerTitle, scrollView);
    }
    // Example: if offerImage is missing, every earlier lookup succeeded and id still equals
    // R.id.offerImage, so getResourceName gives a name in the package:id/offerImage form and the
    // message ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
