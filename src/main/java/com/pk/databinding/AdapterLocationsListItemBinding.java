/*
 * Holds typed references to the views of one location list row, so callers can fill in name,
 * address, distance and service icons without repeated id lookups. A binding comes either from
 * inflate, which creates the row layout, or from bind, which wraps a row that already exists; both
 * paths end in bind. bind finds every required child by id and passes them to the private
 * constructor, and the object does not change after that. If any child is missing, construction
 * stops with an exception that names its id.
 */
package com.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevo.ui.view.PapyrusTextView;
import com.pk.R;

/**
 * A view binding for adapter_locations_list_item.
 */
public final class AdapterLocationsListItemBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which returns it typed as a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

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

  /**
   * Refers to the same object as rootView, because bind assigns the root itself here instead of
   * searching for a child.
   */
  @NonNull
  public final RelativeLayout mapCard;

  @NonNull
  public final LinearLayout mapIcon;

  @NonNull
  public final LinearLayout mobileOrderingBox;

  @NonNull
  public final LinearLayout viewInMaps;

  @NonNull
  public final LinearLayout viewMoreInfo;

  private AdapterLocationsListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView carryoutButton, @NonNull LinearLayout comingSoonButton,
      @NonNull AppCompatImageView curbsideButton, @NonNull AppCompatImageView deliveryButton,
      @NonNull PapyrusTextView locationAddress, @NonNull PapyrusTextView locationAddress2,
      @NonNull PapyrusTextView locationDistance, @NonNull PapyrusTextView locationName,
      @NonNull RelativeLayout mapCard, @NonNull LinearLayout mapIcon,
      @NonNull LinearLayout mobileOrderingBox, @NonNull LinearLayout viewInMaps,
      @NonNull LinearLayout viewMoreInfo) {
    this.rootView = rootView;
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
    this.mobileOrderingBox = mobileOrderingBox;
    this.viewInMaps = viewInMaps;
    this.viewMoreInfo = viewMoreInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the row gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static AdapterLocationsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so that layout params are computed from it, and attach is
   * always false there; the root is then added by hand when asked. This means attachToParent true
   * needs a non-null parent, or the addView call fails.
   */
  @NonNull
  public static AdapterLocationsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_locations_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and returns the binding only if all are found;
   * the first absent child ends the search. For example, if a row lacked both deliveryButton and
   * locationName, only deliveryButton would be named, because it is checked first.
   */
  @NonNull
  public static AdapterLocationsListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // Breaking out of this labelled block skips the return and leaves id set to the view that was
    // absent.
    missingId: {
      id = R.id.carryoutButton;
      // findChildViewById searches the descendants of rootView, so views nested inside inner
      // layouts are found as well.
      AppCompatImageView carryoutButton = ViewBindings.findChildViewById(rootView, id);
      if (carryoutButton == null) {
        break missingId;
      }

      id = R.id.comingSoonButton;
      LinearLayout comingSoonButton = ViewBindings.findChildViewById(rootView, id);
      if (comingSoonButton == null) {
        break missingId;
      }

      id = R.id.curbsideButton;
      AppCompatImageView curbsideButton = ViewBindings.findChildViewById(rootView, id);
      if (curbsideButton == null) {
        break missingId;
      }

      id = R.id.deliveryButton;
      AppCompatImageView deliveryButton = ViewBindings.findChildViewById(rootView, id);
      if (deliveryButton == null) {
        break missingId;
      }

      id = R.id.locationAddress;
      PapyrusTextView locationAddress = ViewBindings.findChildViewById(rootView, id);
      if (locationAddress == null) {
        break missingId;
      }

      id = R.id.locationAddress2;
      PapyrusTextView locationAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (locationAddress2 == null) {
        break missingId;
      }

      id = R.id.locationDistance;
      PapyrusTextView locationDistance = ViewBindings.findChildViewById(rootView, id);
      if (locationDistance == null) {
        break missingId;
      }

      id = R.id.locationName;
      PapyrusTextView locationName = ViewBindings.findChildViewById(rootView, id);
      if (locationName == null) {
        break missingId;
      }

      // No lookup happens here: the root is reused as mapCard, and the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout mapCard = (RelativeLayout) rootView;

      id = R.id.map_icon;
      LinearLayout mapIcon = ViewBindings.findChildViewById(rootView, id);
      if (mapIcon == null) {
        break missingId;
      }

      id = R.id.mobileOrderingBox;
      LinearLayout mobileOrderingBox = ViewBindings.findChildViewById(rootView, id);
      if (mobileOrderingBox == null) {
        break missingId;
      }

      id = R.id.view_in_maps;
      LinearLayout viewInMaps = ViewBindings.findChildViewById(rootView, id);
      if (viewInMaps == null) {
        break missingId;
      }

      id = R.id.view_more_info;
      LinearLayout viewMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreInfo == null) {
        break missingId;
      }

      return new AdapterLocationsListItemBinding((RelativeLayout) rootView, carryoutButton,
          comingSoonButton, curbsideButton, deliveryButton, locationAddress, locationAddress2,
          locationDistance, locationName, mapCard, mapIcon, mobileOrderingBox, viewInMaps,
          viewMoreInfo);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException raised at bind time, before any caller can use a
    // half-built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
