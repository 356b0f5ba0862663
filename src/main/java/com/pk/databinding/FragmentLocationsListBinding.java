/*
 * Wraps the fragment_locations_list layout, whose root view is itself a RecyclerView. inflate
 * builds the tree from the layout and hands it to bind, which casts the root and stores it twice,
 * so both fields hold that same list.
 */
package com.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pk.R;

public final class FragmentLocationsListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView locationsList;

  @NonNull
  public static FragmentLocationsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params; attaching is done by hand below, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_locations_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  private FragmentLocationsListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView locationsList) {
    this.rootView = rootView;
    this.locationsList = locationsList;
  }

  @NonNull
  public static FragmentLocationsListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The list is the root itself, so no child lookup is done; a root of any other type throws
    // ClassCastException here.
    RecyclerView locationsList = (RecyclerView) rootView;

    return new FragmentLocationsListBinding((RecyclerView) rootView, locationsList);
  }
}
