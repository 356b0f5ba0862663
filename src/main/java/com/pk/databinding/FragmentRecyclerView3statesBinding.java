/*
 * Binds the fragment_recycler_view_3states layout: a RelativeLayout root holding a LinearLayout, a
 * NoInternetView and a RecyclerView, each found by id. inflate builds the tree from the layout and
 * passes it to bind. bind requires all three children and throws a NullPointerException naming the
 * first missing one in lookup order. The binding only holds references, and this class sets no
 * visibility on any of the three views.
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
import com.pk.shared.view.NoInternetView;

public final class FragmentRecyclerView3statesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up by id like the other two children; all three must exist even if only one is shown at
   * a time.
   */
  @NonNull
  public final LinearLayout emptyState;

  @NonNull
  public final NoInternetView noInternet;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public static FragmentRecyclerView3statesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecyclerView3statesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true with a null parent fails at
    // addView below.
    View root = inflater.inflate(R.layout.fragment_recycler_view_3states, parent, false);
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

  private FragmentRecyclerView3statesBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout emptyState, @NonNull NoInternetView noInternet,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.noInternet = noInternet;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentRecyclerView3statesBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Order empty_state, no_internet, recyclerView: if no_internet and recyclerView are both
    // absent, the block exits at no_internet and that id alone is reported.
    missingId: {
      id = R.id.empty_state;
      LinearLayout emptyState = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.no_internet;
      NoInternetView noInternet = (NoInternetView) ViewBindings.findChildViewById(rootView, id);
      if (noInternet == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only after all three lookups returned views; a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new FragmentRecyclerView3statesBinding((RelativeLayout) rootView, emptyState,
          noInternet, recyclerView);
    }
    // id still holds the value set just before the failed lookup, so its resource name points at
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
