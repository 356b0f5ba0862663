/*
 * Binds the fragment_offers layout, a RelativeLayout root with a single ViewPager2 child found by
 * id. inflate builds the view tree from the layout and passes it to bind. bind needs no labelled
 * block: it checks the one id directly and throws a NullPointerException naming it when absent.
 */
package com.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.pk.R;

public final class FragmentOffersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public static FragmentOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToParent true with a null parent fails at
    // addView below.
    View root = inflater.inflate(R.layout.fragment_offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private FragmentOffersBinding(@NonNull RelativeLayout rootView, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.pager = pager;
  }

  @NonNull
  public static FragmentOffersBinding bind(@NonNull View rootView) {
    // A null result means no view with this id under the root, which is reported by name below.
    ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, R.id.pager);
    if (pager == null) {
      String missingId = rootView.getResources().getResourceName(R.id.pager);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a RelativeLayout throws ClassCastException here.
    return new FragmentOffersBinding((RelativeLayout) rootView, pager);
  }
}
