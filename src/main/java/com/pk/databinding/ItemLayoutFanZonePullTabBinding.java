/*
 * Wraps the item_layout_fan_zone_pull_tab layout: a RelativeLayout root holding a CardView, an
 * ImageView icon, and two PapyrusTextViews for title and description. Either inflate overload
 * creates the view without attaching it inside the inflater, optionally adds it to a parent, and
 * hands the root to bind. bind looks up the four children one after another and throws on the
 * first one that is absent, naming its id. Otherwise it returns a holder whose fields are all
 * non-null.
 */
package com.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevo.ui.view.PapyrusTextView;
import com.pk.R;

public final class ItemLayoutFanZonePullTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final PapyrusTextView description;

  /**
   * icon is a plain ImageView, while title and description use PapyrusTextView.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final PapyrusTextView title;

  private ItemLayoutFanZonePullTabBinding(@NonNull RelativeLayout rootView, @NonNull CardView card,
      @NonNull PapyrusTextView description, @NonNull ImageView icon,
      @NonNull PapyrusTextView title) {
    this.rootView = rootView;
    this.card = card;
    this.description = description;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutFanZonePullTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built without container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutFanZonePullTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent; otherwise addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_layout_fan_zone_pull_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutFanZonePullTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order is card, description, icon, title. Each id is stored before its lookup so
      // the throw below can report it.
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.description;
      PapyrusTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // Example: if card and description are found but icon is missing, the block breaks with id
      // set to R.id.icon, and the message names icon rather than title.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      PapyrusTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All four children were found when control reaches here. The cast still fails with
      // ClassCastException if the root is not a RelativeLayout.
      return new ItemLayoutFanZonePullTabBinding((RelativeLayout) rootView, card, description,
          icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
