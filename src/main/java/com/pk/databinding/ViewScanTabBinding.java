/*
 * Binds the view_scan_tab layout to typed fields, either by inflating it or by wrapping a root
 * that is already inflated. Both inflate overloads end in bind, which looks up six required
 * children by id in a fixed order. It then either builds the binding or throws, naming the first
 * absent id. Fields are final and set once in the private constructor, so a binding always holds
 * every child it declares.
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

public final class ViewScanTabBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the narrower RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutTab;

  @NonNull
  public final View shadow;

  @NonNull
  public final LinearLayout tab;

  @NonNull
  public final PapyrusTextView tabGiftCards;

  @NonNull
  public final TabIndicatorView tabIndicator;

  @NonNull
  public final PapyrusTextView tabKwikRewards;

  private ViewScanTabBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout layoutTab,
      @NonNull View shadow, @NonNull LinearLayout tab, @NonNull PapyrusTextView tabGiftCards,
      @NonNull TabIndicatorView tabIndicator, @NonNull PapyrusTextView tabKwikRewards) {
    this.rootView = rootView;
    this.layoutTab = layoutTab;
    this.shadow = shadow;
    this.tab = tab;
    this.tabGiftCards = tabGiftCards;
    this.tabIndicator = tabIndicator;
    this.tabKwikRewards = tabKwikRewards;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScanTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScanTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below. The parent is still given so the inflater
    // can build layout params from it. With attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_scan_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScanTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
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

      id = R.id.tab_gift_cards;
      PapyrusTextView tabGiftCards = ViewBindings.findChildViewById(rootView, id);
      if (tabGiftCards == null) {
        break missingId;
      }

      id = R.id.tab_indicator;
      TabIndicatorView tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.tab_kwik_rewards;
      PapyrusTextView tabKwikRewards = ViewBindings.findChildViewById(rootView, id);
      if (tabKwikRewards == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ViewScanTabBinding((RelativeLayout) rootView, layoutTab, shadow, tab,
          tabGiftCards, tabIndicator, tabKwikRewards);
    }
    // Turns the id number into its resource name, so the message shows, for example, the
    // package-qualified name of tab_indicator rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
