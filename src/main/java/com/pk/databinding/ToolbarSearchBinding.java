/*
 * Wraps the search toolbar layout so that callers get typed references to its back button, filter
 * button, clear icon, search field, search bar and search icon without looking each one up. Either
 * inflate overload builds the view tree and passes its root to bind. bind finds each child by id
 * and throws on the first one missing. Otherwise it returns a holder whose fields never change and
 * whose getRoot returns the top LinearLayout. Callers who already have an inflated tree can call
 * bind directly.
 */
package com.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pk.R;
import com.pk.shared.view.PKITextView;

public final class ToolbarSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView buttonBack;

  @NonNull
  public final PKITextView buttonFilter;

  @NonNull
  public final AppCompatImageView clearQuery;

  @NonNull
  public final AutoCompleteTextView fieldSearch;

  @NonNull
  public final RelativeLayout searchBar;

  @NonNull
  public final AppCompatImageView searchIcon;

  private ToolbarSearchBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView buttonBack, @NonNull PKITextView buttonFilter,
      @NonNull AppCompatImageView clearQuery, @NonNull AutoCompleteTextView fieldSearch,
      @NonNull RelativeLayout searchBar, @NonNull AppCompatImageView searchIcon) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonFilter = buttonFilter;
    this.clearQuery = clearQuery;
    this.fieldSearch = fieldSearch;
    this.searchBar = searchBar;
    this.searchIcon = searchIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for, so the root's
    // layout_ attributes in the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the inflater can build matching layout params for the
    // root. Attachment is always false in this call and is done below instead, so root is the
    // layout's own top view and not the parent.
    View root = inflater.inflate(R.layout.toolbar_search, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so when a break leaves this block it still holds the id
    // that was not found. For example, if both clear_query and search_icon are absent, the error
    // names clear_query, because lookups run in this order and stop at the first gap.
    missingId: {
      id = R.id.button_back;
      AppCompatImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_filter;
      PKITextView buttonFilter = ViewBindings.findChildViewById(rootView, id);
      if (buttonFilter == null) {
        break missingId;
      }

      id = R.id.clear_query;
      AppCompatImageView clearQuery = ViewBindings.findChildViewById(rootView, id);
      if (clearQuery == null) {
        break missingId;
      }

      id = R.id.field_search;
      AutoCompleteTextView fieldSearch = ViewBindings.findChildViewById(rootView, id);
      if (fieldSearch == null) {
        break missingId;
      }

      id = R.id.search_bar;
      RelativeLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_icon;
      AppCompatImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the supplied root is not a LinearLayout, even after
      // every child was found.
      return new ToolbarSearchBinding((LinearLayout) rootView, buttonBack, buttonFilter,
          clearQuery, fieldSearch, searchBar, searchIcon);
    }
    // getResourceName turns the int id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
