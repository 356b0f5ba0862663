/*
 * Binds the fragment_more layout: a ScrollView root containing one LinearLayout and six
 * ViewMoreOption children, all found by id. inflate creates the tree from the layout and delegates
 * to bind. bind checks seven ids in a fixed order, throws a NullPointerException naming the first
 * one absent, and otherwise stores every view in final public fields. getRoot returns the
 * ScrollView, which is a separate object from every child field.
 */
package com.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pk.R;
import com.pk.shared.view.ViewMoreOption;

public final class FragmentMoreBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ViewMoreOption bonus;

  @NonNull
  public final ViewMoreOption careers;

  @NonNull
  public final ViewMoreOption mobileOrdering;

  /**
   * Unlike the six option fields this is a LinearLayout, yet it is still looked up as a child by
   * id rather than taken from the root.
   */
  @NonNull
  public final LinearLayout moreWrap;

  @NonNull
  public final ViewMoreOption scratchOff;

  @NonNull
  public final ViewMoreOption settings;

  @NonNull
  public final ViewMoreOption specials;

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params; the view is attached below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Private: only bind builds instances, and only after every view was found, so no field is ever
   * null.
   */
  private FragmentMoreBinding(@NonNull ScrollView rootView, @NonNull ViewMoreOption bonus,
      @NonNull ViewMoreOption careers, @NonNull ViewMoreOption mobileOrdering,
      @NonNull LinearLayout moreWrap, @NonNull ViewMoreOption scratchOff,
      @NonNull ViewMoreOption settings, @NonNull ViewMoreOption specials) {
    this.rootView = rootView;
    this.bonus = bonus;
    this.careers = careers;
    this.mobileOrdering = mobileOrdering;
    this.moreWrap = moreWrap;
    this.scratchOff = scratchOff;
    this.settings = settings;
    this.specials = specials;
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Lookup order matters for the error: with careers and settings both missing, id is
    // R.id.careers at the break, so only careers is reported.
    missingId: {
      id = R.id.bonus;
      ViewMoreOption bonus = (ViewMoreOption) ViewBindings.findChildViewById(rootView, id);
      if (bonus == null) {
        break missingId;
      }

      id = R.id.careers;
      ViewMoreOption careers = (ViewMoreOption) ViewBindings.findChildViewById(rootView, id);
      if (careers == null) {
        break missingId;
      }

      id = R.id.mobile_ordering;
      ViewMoreOption mobileOrdering = (ViewMoreOption) ViewBindings.findChildViewById(rootView, id);
      if (mobileOrdering == null) {
        break missingId;
      }

      // A view with id more_wrap that is not a LinearLayout throws ClassCastException here rather
      // than the missing-view error.
      id = R.id.more_wrap;
      LinearLayout moreWrap = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (moreWrap == null) {
        break missingId;
      }

      id = R.id.scratchOff;
      ViewMoreOption scratchOff = (ViewMoreOption) ViewBindings.findChildViewById(rootView, id);
      if (scratchOff == null) {
        break missingId;
      }

      id = R.id.settings;
      ViewMoreOption settings = (ViewMoreOption) ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.specials;
      ViewMoreOption specials = (ViewMoreOption) ViewBindings.findChildViewById(rootView, id);
      if (specials == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views; a root that is not a ScrollView throws
      // ClassCastException.
      return new FragmentMoreBinding((ScrollView) rootView, bonus, careers, mobileOrdering,
          moreWrap, scratchOff, settings, specials);
    }
    // getResourceName turns the stored int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
