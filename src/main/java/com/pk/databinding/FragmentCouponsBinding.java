/*
 * Wraps the coupons layout, whose root is a RelativeLayout, exposing an offers container, two
 * RecyclerViews, a shadow view and an included no-offers layout as fields. bind checks four ids in
 * order, binds the include through ViewNoOffersBinding.bind, and throws an exception naming the
 * first id it cannot find. The inflate overloads create the view and delegate to bind.
 */
package com.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pk.R;

public final class FragmentCouponsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field is the root itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout dialogRoot;

  @NonNull
  public final ViewNoOffersBinding layoutNoOffers;

  @NonNull
  public final LinearLayout offers;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerView recyclerFilter;

  @NonNull
  public final View shadow;

  private FragmentCouponsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dialogRoot, @NonNull ViewNoOffersBinding layoutNoOffers,
      @NonNull LinearLayout offers, @NonNull RecyclerView recycler,
      @NonNull RecyclerView recyclerFilter, @NonNull View shadow) {
    this.rootView = rootView;
    this.dialogRoot = dialogRoot;
    this.layoutNoOffers = layoutNoOffers;
    this.offers = offers;
    this.recycler = recycler;
    this.recyclerFilter = recyclerFilter;
    this.shadow = shadow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the new root as the return value, and attaching by hand
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Obtained by casting the root before any lookup and without setting id, since the root has
      // no child lookup to fail. A root that is not a RelativeLayout throws ClassCastException
      // before any id is checked.
      RelativeLayout dialogRoot = (RelativeLayout) rootView;

      id = R.id.layout_no_offers;
      View layoutNoOffers = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoOffers == null) {
        break missingId;
      }
      // The include is bound as soon as it is found, so a view missing inside it is reported
      // before offers and the later ids are checked.
      ViewNoOffersBinding binding_layoutNoOffers = ViewNoOffersBinding.bind(layoutNoOffers);

      id = R.id.offers;
      LinearLayout offers = ViewBindings.findChildViewById(rootView, id);
      if (offers == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.recycler_filter;
      RecyclerView recyclerFilter = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFilter == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      return new FragmentCouponsBinding((RelativeLayout) rootView, dialogRoot,
          binding_layoutNoOffers, offers, recycler, recyclerFilter, shadow);
    }
    // Converts the id of the missing view to its resource name, in the form package:id/recycler,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
