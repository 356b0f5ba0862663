/*
 * Binds the view_offers_tab layout. It holds three tab text views, the tab indicator, a shadow
 * view and two LinearLayout containers, all found under a RelativeLayout root. inflate builds the
 * tree and passes its root to bind, which looks up each child by ID in a fixed order and returns a
 * binding only if all seven are found. The first missing ID stops the lookups and is reported in a
 * NullPointerException, so callers never receive a partly filled binding.
 */
package com.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevo.ui.view.PapyrusTextView;
import com.pk.R;
import com.pk.shared.view.TabIndicatorView;

public final class ViewOffersTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutTab;

  /**
   * Typed as a plain View, so any view class under R.id.shadow satisfies the lookup.
   */
  @NonNull
  public final View shadow;

  @NonNull
  public final LinearLayout tab;

  @NonNull
  public final PapyrusTextView tabCoupons;

  @NonNull
  public final PapyrusTextView tabDailyDeals;

  @NonNull
  public final PapyrusTextView tabFuelDiscounts;

  @NonNull
  public final TabIndicatorView tabIndicator;

  /**
   * Private and called only from bind, after all seven lookups have returned non-null views.
   */
  private ViewOffersTabBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout layoutTab,
      @NonNull View shadow, @NonNull LinearLayout tab, @NonNull PapyrusTextView tabCoupons,
      @NonNull PapyrusTextView tabDailyDeals, @NonNull PapyrusTextView tabFuelDiscounts,
      @NonNull TabIndicatorView tabIndicator) {
    this.rootView = rootView;
    this.layoutTab = layoutTab;
    this.shadow = shadow;
    this.tab = tab;
    this.tabCoupons = tabCoupons;
    this.tabDailyDeals = tabDailyDeals;
    this.tabFuelDiscounts = tabFuelDiscounts;
    this.tabIndicator = tabIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOffersTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOffersTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only gives the inflater layout params, and attaching is done separately. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_offers_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOffersTabBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go layout_tab, shadow, tab, then the coupons, daily deals and fuel discounts tabs,
    // then the indicator. A break at any step skips the rest, leaving id on that step's ID.
    missingId: {
      id = R.id.layout_tab;
      LinearLayout layoutTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.tab;
      LinearLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tab_coupons;
      PapyrusTextView tabCoupons = ViewBindings.findChildViewById(rootView, id);
      if (tabCoupons == null) {
        break missingId;
      }

      id = R.id.tab_daily_deals;
      PapyrusTextView tabDailyDeals = ViewBindings.findChildViewById(rootView, id);
      if (tabDailyDeals == null) {
        break missingId;
      }

      id = R.id.tab_fuel_discounts;
      PapyrusTextView tabFuelDiscounts = ViewBindings.findChildViewById(rootView, id);
      if (tabFuelDiscounts == null) {
        break missingId;
      }

      id = R.id.tab_indicator;
      // The result is cast to the declared type on assignment, so a view of another class under
      // this ID throws ClassCastException rather than being reported as missing. The same holds
      // for every typed lookup here.
      TabIndicatorView tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      // The root is cast only after all seven children are found. A root that is not a
      // RelativeLayout throws ClassCastException.
      return new ViewOffersTabBinding((RelativeLayout) rootView, layoutTab, shadow, tab, tabCoupons,
          tabDailyDeals, tabFuelDiscounts, tabIndicator);
    }
    // getResourceName gives the full package:id/name form, for example ending in id/tab_indicator,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
