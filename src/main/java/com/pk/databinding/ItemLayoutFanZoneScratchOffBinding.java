/*
 * Wraps one inflated item_layout_fan_zone_scratch_off view tree in an object whose final fields
 * point straight at its card, description, icon and title views. Either inflate overload builds
 * the tree and hands its root to bind. bind looks up each required child by id and calls the
 * private constructor, and getRoot later returns the RelativeLayout root. Binding fails fast, with
 * an exception that names the first required view the layout lacks.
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

public final class ItemLayoutFanZoneScratchOffBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final PapyrusTextView description;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final PapyrusTextView title;

  @NonNull
  public static ItemLayoutFanZoneScratchOffBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params from a container, and the new root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutFanZoneScratchOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the new root itself rather than
    // parent. When parent is given it only supplies layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.item_layout_fan_zone_scratch_off, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private ItemLayoutFanZoneScratchOffBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView card, @NonNull PapyrusTextView description, @NonNull ImageView icon,
      @NonNull PapyrusTextView title) {
    this.rootView = rootView;
    this.card = card;
    this.description = description;
    this.icon = icon;
    this.title = title;
  }

  @NonNull
  public static ItemLayoutFanZoneScratchOffBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order card, description, icon, title, and id is set before each one, so
      // a failure reports exactly the view that was searched for.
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

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ItemLayoutFanZoneScratchOffBinding((RelativeLayout) rootView, card, description,
          icon, title);
    }
    // Reached only through a break. For example, a layout without R.id.icon leaves id at
    // R.id.icon, so the message ends in that resource's full name, in the form package:id/icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
