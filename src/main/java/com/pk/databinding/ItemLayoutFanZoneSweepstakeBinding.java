/*
 * Wraps an inflated item_layout_fan_zone_sweepstake tree and exposes its card, description, icon,
 * points, points-header and title views through final fields. The inflate overloads build the tree
 * and pass its root to bind. bind reuses the root itself as the card field, looks up the five
 * other views by id, and only then calls the private constructor. If any required child is absent,
 * binding throws an exception that names that child's resource.
 */
package com.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevo.ui.view.PapyrusTextView;
import com.pk.R;

public final class ItemLayoutFanZoneSweepstakeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final PapyrusTextView description;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final PapyrusTextView points;

  @NonNull
  public final PapyrusTextView pointsHeader;

  @NonNull
  public final PapyrusTextView title;

  @NonNull
  public static ItemLayoutFanZoneSweepstakeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutFanZoneSweepstakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new root rather than parent, which bind needs.
    // parent only shapes the layout params.
    View root = inflater.inflate(R.layout.item_layout_fan_zone_sweepstake, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  private ItemLayoutFanZoneSweepstakeBinding(@NonNull CardView rootView, @NonNull CardView card,
      @NonNull PapyrusTextView description, @NonNull ImageView icon,
      @NonNull PapyrusTextView points, @NonNull PapyrusTextView pointsHeader,
      @NonNull PapyrusTextView title) {
    this.rootView = rootView;
    this.card = card;
    this.description = description;
    this.icon = icon;
    this.points = points;
    this.pointsHeader = pointsHeader;
    this.title = title;
  }

  @NonNull
  public static ItemLayoutFanZoneSweepstakeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The CardView root is itself the card view, so no lookup or null check is needed. A root of
      // any other type fails this cast with ClassCastException before any id is set.
      CardView card = (CardView) rootView;

      // The five lookups run in the order description, icon, points, pointsHeader, title, and the
      // first one to come back null decides the reported id.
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

      id = R.id.points;
      PapyrusTextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.pointsHeader;
      PapyrusTextView pointsHeader = ViewBindings.findChildViewById(rootView, id);
      if (pointsHeader == null) {
        break missingId;
      }

      id = R.id.title;
      PapyrusTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemLayoutFanZoneSweepstakeBinding((CardView) rootView, card, description, icon,
          points, pointsHeader, title);
    }
    // For example, if points is missing, id is still R.id.points here, and the message reads
    // "Missing required view with ID: " followed by package:id/points.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
