/*
 * Holds typed references to the named views of the fragment_locations_map layout: a FrameLayout
 * root with a CardView, a MapView, text views, image views and several LinearLayout rows. inflate
 * builds the view tree from the layout and passes it to bind. bind looks each child up by id in a
 * fixed order and stops at the first one not found, reporting its resource name in a
 * NullPointerException. Otherwise it hands every view to the private constructor, so a binding
 * exists only with all sixteen fields set and, being final, they never change.
 */
package com.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.synevo.ui.view.PapyrusTextView;
import com.pk.R;

public final class FragmentLocationsMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PapyrusTextView buttonResearch;

  @NonNull
  public final AppCompatImageView carryoutButton;

  @NonNull
  public final LinearLayout comingSoonButton;

  @NonNull
  public final AppCompatImageView curbsideButton;

  @NonNull
  public final AppCompatImageView deliveryButton;

  @NonNull
  public final PapyrusTextView locationAddress;

  @NonNull
  public final PapyrusTextView locationAddress2;

  @NonNull
  public final PapyrusTextView locationDistance;

  @NonNull
  public final PapyrusTextView locationName;

  @NonNull
  public final CardView mapCard;

  @NonNull
  public final LinearLayout mapIcon;

  @NonNull
  public final MapView mapView;

  /**
   * Same object as rootView: bind assigns the root itself here rather than finding a child by id.
   */
  @NonNull
  public final FrameLayout mapWrap;

  @NonNull
  public final LinearLayout mobileOrderingBox;

  @NonNull
  public final LinearLayout viewInMaps;

  @NonNull
  public final LinearLayout viewMoreInfo;

  @NonNull
  public static FragmentLocationsMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params from, and the root is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationsMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done separately below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_locations_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Private, so bind is the only way to build one, and bind calls it only after every lookup
   * succeeded; argument order matches the field declarations.
   */
  private FragmentLocationsMapBinding(@NonNull FrameLayout rootView,
      @NonNull PapyrusTextView buttonResearch, @NonNull AppCompatImageView carryoutButton,
      @NonNull LinearLayout comingSoonButton, @NonNull AppCompatImageView curbsideButton,
      @NonNull AppCompatImageView deliveryButton, @NonNull PapyrusTextView locationAddress,
      @NonNull PapyrusTextView locationAddress2, @NonNull PapyrusTextView locationDistance,
      @NonNull PapyrusTextView locationName, @NonNull CardView mapCard,
      @NonNull LinearLayout mapIcon, @NonNull MapView mapView, @NonNull FrameLayout mapWrap,
      @NonNull LinearLayout mobileOrderingBox, @NonNull LinearLayout viewInMaps,
      @NonNull LinearLayout viewMoreInfo) {
    this.rootView = rootView;
    this.buttonResearch = buttonResearch;
    this.carryoutButton = carryoutButton;
    this.comingSoonButton = comingSoonButton;
    this.curbsideButton = curbsideButton;
    this.deliveryButton = deliveryButton;
    this.locationAddress = locationAddress;
    this.locationAddress2 = locationAddress2;
    this.locationDistance = locationDistance;
    this.locationName = locationName;
    this.mapCard = mapCard;
    this.mapIcon = mapIcon;
    this.mapView = mapView;
    this.mapWrap = mapWrap;
    this.mobileOrderingBox = mobileOrderingBox;
    this.viewInMaps = viewInMaps;
    this.viewMoreInfo = viewMoreInfo;
  }

  /**
   * Runs fifteen child lookups by id plus one cast of the root, all inside the labelled block
   * below.
   */
  @NonNull
  public static FragmentLocationsMapBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Each step sets id before its lookup, so after a break id still names the view that was
    // absent. For example, if carryoutButton is missing, id holds R.id.carryoutButton and the
    // later thirteen lookups are skipped.
    missingId: {
      id = R.id.button_research;
      // A view with this id but of another type throws ClassCastException here instead of taking
      // the missing-id path.
      PapyrusTextView buttonResearch = (PapyrusTextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonResearch == null) {
        break missingId;
      }

      id = R.id.carryoutButton;
      AppCompatImageView carryoutButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (carryoutButton == null) {
        break missingId;
      }

      id = R.id.comingSoonButton;
      LinearLayout comingSoonButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (comingSoonButton == null) {
        break missingId;
      }

      id = R.id.curbsideButton;
      AppCompatImageView curbsideButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (curbsideButton == null) {
        break missingId;
      }

      id = R.id.deliveryButton;
      AppCompatImageView deliveryButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (deliveryButton == null) {
        break missingId;
      }

      id = R.id.locationAddress;
      PapyrusTextView locationAddress = (PapyrusTextView) ViewBindings.findChildViewById(rootView, id);
      if (locationAddress == null) {
        break missingId;
      }

      id = R.id.locationAddress2;
      PapyrusTextView locationAddress2 = (PapyrusTextView) ViewBindings.findChildViewById(rootView, id);
      if (locationAddress2 == null) {
        break missingId;
      }

      id = R.id.locationDistance;
      PapyrusTextView locationDistance = (PapyrusTextView) ViewBindings.findChildViewById(rootView, id);
      if (locationDistance == null) {
        break missingId;
      }

      id = R.id.locationName;
      PapyrusTextView locationName = (PapyrusTextView) ViewBindings.findChildViewById(rootView, id);
      if (locationName == null) {
        break missingId;
      }

      id = R.id.mapCard;
      CardView mapCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (mapCard == null) {
        break missingId;
      }

      id = R.id.map_icon;
      LinearLayout mapIcon = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mapIcon == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = (MapView) ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // mapWrap gets no lookup and sets no id; a root that is not a FrameLayout throws
      // ClassCastException rather than a missing-id error.
      FrameLayout mapWrap = (FrameLayout) rootView;

      id = R.id.mobileOrderingBox;
      LinearLayout mobileOrderingBox = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mobileOrderingBox == null) {
        break missingId;
      }

      id = R.id.view_in_maps;
      LinearLayout viewInMaps = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewInMaps == null) {
        break missingId;
      }

      id = R.id.view_more_info;
      LinearLayout viewMoreInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewMoreInfo == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null views.
      return new FragmentLocationsMapBinding((FrameLayout) rootView, buttonResearch, carryoutButton,
          comingSoonButton, curbsideButton, deliveryButton, locationAddress, locationAddress2,
          locationDistance, locationName, mapCard, mapIcon, mapView, mapWrap, mobileOrderingBox,
          viewInMaps, viewMoreInfo);
    }
    // Reached only through a break. Only the first absent view in lookup order is reported, even
    // when several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
