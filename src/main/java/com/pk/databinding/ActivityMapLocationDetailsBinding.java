/*
 * Maps the activity_map_location_details layout onto one holder with a final field per named view:
 * PapyrusTextView texts, two HoursView children, LinearLayout containers, a SwipeRefreshLayout and
 * the root itself. Both inflate overloads end in bind. bind looks up twenty children by id in
 * field order and stops at the first one missing, throwing with its resource name. The wrap field
 * is filled by the root itself, with no lookup.
 */
package com.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevo.ui.view.PapyrusTextView;
import com.pk.R;
import com.pk.shared.view.HoursView;

public final class ActivityMapLocationDetailsBinding implements ViewBinding {
  /**
   * The same object as wrap; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PapyrusTextView address;

  @NonNull
  public final PapyrusTextView address2;

  @NonNull
  public final LinearLayout amenities;

  @NonNull
  public final PapyrusTextView amenitiesTitle;

  @NonNull
  public final PapyrusTextView call;

  /**
   * If the view under carWashHoursLayout is of another class, bind fails with ClassCastException,
   * not with the missing-view error.
   */
  @NonNull
  public final HoursView carWashHoursLayout;

  @NonNull
  public final PapyrusTextView carWashHoursTitle;

  @NonNull
  public final LinearLayout comingSoonBox;

  @NonNull
  public final PapyrusTextView directions;

  @NonNull
  public final PapyrusTextView fuelPriceCopy;

  @NonNull
  public final LinearLayout fuelPricesLeft;

  @NonNull
  public final LinearLayout fuelPricesRight;

  /**
   * A LinearLayout rather than a text view, so any text shown there belongs to its children.
   */
  @NonNull
  public final LinearLayout fuelPricesTitle;

  @NonNull
  public final LinearLayout fuelPricesWrap;

  @NonNull
  public final HoursView hoursLayout;

  @NonNull
  public final LinearLayout mobileOrdering;

  @NonNull
  public final LinearLayout mobileOrderingBox;

  @NonNull
  public final PapyrusTextView phone;

  /**
   * The SwipeRefreshLayout found under the swipe id among the root's descendants; it is not the
   * root.
   */
  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final PapyrusTextView updatedText;

  /**
   * The root under a second name. bind assigns the same RelativeLayout to both this field and
   * rootView, so changes made through either affect the same view.
   */
  @NonNull
  public final RelativeLayout wrap;

  /**
   * Private, so instances come only from bind, which passes no argument that failed its null
   * check.
   */
  private ActivityMapLocationDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull PapyrusTextView address, @NonNull PapyrusTextView address2,
      @NonNull LinearLayout amenities, @NonNull PapyrusTextView amenitiesTitle,
      @NonNull PapyrusTextView call, @NonNull HoursView carWashHoursLayout,
      @NonNull PapyrusTextView carWashHoursTitle, @NonNull LinearLayout comingSoonBox,
      @NonNull PapyrusTextView directions, @NonNull PapyrusTextView fuelPriceCopy,
      @NonNull LinearLayout fuelPricesLeft, @NonNull LinearLayout fuelPricesRight,
      @NonNull LinearLayout fuelPricesTitle, @NonNull LinearLayout fuelPricesWrap,
      @NonNull HoursView hoursLayout, @NonNull LinearLayout mobileOrdering,
      @NonNull LinearLayout mobileOrderingBox, @NonNull PapyrusTextView phone,
      @NonNull SwipeRefreshLayout swipe, @NonNull PapyrusTextView updatedText,
      @NonNull RelativeLayout wrap) {
    this.rootView = rootView;
    this.address = address;
    this.address2 = address2;
    this.amenities = amenities;
    this.amenitiesTitle = amenitiesTitle;
    this.call = call;
    this.carWashHoursLayout = carWashHoursLayout;
    this.carWashHoursTitle = carWashHoursTitle;
    this.comingSoonBox = comingSoonBox;
    this.directions = directions;
    this.fuelPriceCopy = fuelPriceCopy;
    this.fuelPricesLeft = fuelPricesLeft;
    this.fuelPricesRight = fuelPricesRight;
    this.fuelPricesTitle = fuelPricesTitle;
    this.fuelPricesWrap = fuelPricesWrap;
    this.hoursLayout = hoursLayout;
    this.mobileOrdering = mobileOrdering;
    this.mobileOrderingBox = mobileOrderingBox;
    this.phone = phone;
    this.swipe = swipe;
    this.updatedText = updatedText;
    this.wrap = wrap;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapLocationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapLocationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root itself, which bind then casts.
    // Attaching, when asked, goes through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_map_location_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapLocationDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent the reported id is the
      // earliest one in this sequence, for example address before phone.
      id = R.id.address;
      PapyrusTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address2;
      PapyrusTextView address2 = ViewBindings.findChildViewById(rootView, id);
      if (address2 == null) {
        break missingId;
      }

      id = R.id.amenities;
      LinearLayout amenities = ViewBindings.findChildViewById(rootView, id);
      if (amenities == null) {
        break missingId;
      }

      id = R.id.amenitiesTitle;
      PapyrusTextView amenitiesTitle = ViewBindings.findChildViewById(rootView, id);
      if (amenitiesTitle == null) {
        break missingId;
      }

      id = R.id.call;
      PapyrusTextView call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      id = R.id.carWashHoursLayout;
      HoursView carWashHoursLayout = ViewBindings.findChildViewById(rootView, id);
      if (carWashHoursLayout == null) {
        break missingId;
      }

      id = R.id.carWashHoursTitle;
      PapyrusTextView carWashHoursTitle = ViewBindings.findChildViewById(rootView, id);
      if (carWashHoursTitle == null) {
        break missingId;
      }

      id = R.id.comingSoonBox;
      LinearLayout comingSoonBox = ViewBindings.findChildViewById(rootView, id);
      if (comingSoonBox == null) {
        break missingId;
      }

      id = R.id.directions;
      PapyrusTextView directions = ViewBindings.findChildViewById(rootView, id);
      if (directions == null) {
        break missingId;
      }

      id = R.id.fuelPriceCopy;
      PapyrusTextView fuelPriceCopy = ViewBindings.findChildViewById(rootView, id);
      if (fuelPriceCopy == null) {
        break missingId;
      }

      id = R.id.fuelPricesLeft;
      LinearLayout fuelPricesLeft = ViewBindings.findChildViewById(rootView, id);
      if (fuelPricesLeft == null) {
        break missingId;
      }

      id = R.id.fuelPricesRight;
      LinearLayout fuelPricesRight = ViewBindings.findChildViewById(rootView, id);
      if (fuelPricesRight == null) {
        break missingId;
      }

      id = R.id.fuelPricesTitle;
      LinearLayout fuelPricesTitle = ViewBindings.findChildViewById(rootView, id);
      if (fuelPricesTitle == null) {
        break missingId;
      }

      id = R.id.fuelPricesWrap;
      LinearLayout fuelPricesWrap = ViewBindings.findChildViewById(rootView, id);
      if (fuelPricesWrap == null) {
        break missingId;
      }

      id = R.id.hoursLayout;
      HoursView hoursLayout = ViewBindings.findChildViewById(rootView, id);
      if (hoursLayout == null) {
        break missingId;
      }

      id = R.id.mobileOrdering;
      LinearLayout mobileOrdering = ViewBindings.findChildViewById(rootView, id);
      if (mobileOrdering == null) {
        break missingId;
      }

      id = R.id.mobileOrderingBox;
      LinearLayout mobileOrderingBox = ViewBindings.findChildViewById(rootView, id);
      if (mobileOrderingBox == null) {
        break missingId;
      }

      id = R.id.phone;
      PapyrusTextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      // Like the other children, swipe is searched among descendants, so the refresh layout may
      // sit anywhere below the RelativeLayout root.
      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.updatedText;
      PapyrusTextView updatedText = ViewBindings.findChildViewById(rootView, id);
      if (updatedText == null) {
        break missingId;
      }

      // No lookup here, so wrap can never be the reported missing id. A root that is not a
      // RelativeLayout fails this cast with ClassCastException.
      RelativeLayout wrap = (RelativeLayout) rootView;

      // The wrap cast above has already rejected a root of the wrong type, so this second cast of
      // the same object cannot fail.
      return new ActivityMapLocationDetailsBinding((RelativeLayout) rootView, address, address2,
          amenities, amenitiesTitle, call, carWashHoursLayout, carWashHoursTitle, comingSoonBox,
          directions, fuelPriceCopy, fuelPricesLeft, fuelPricesRight, fuelPricesTitle, fuelPricesWrap,
          hoursLayout, mobileOrdering, mobileOrderingBox, phone, swipe, updatedText, wrap);
    }
    // Reached only by a break, so id is the last id assigned, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
