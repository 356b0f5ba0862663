/*
 * Binds the view_more_option layout. inflate creates the tree and hands its root to bind, which
 * finds the card, description, icon, newBadge and title views by ID and stores them in public
 * final fields. A binding exists only once every lookup has succeeded, so callers can use each
 * field without a null check. getRoot returns the RelativeLayout root for placing in a parent.
 */
package com.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevo.ui.view.PapyrusTextView;
import com.pk.R;

public final class ViewMoreOptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final PapyrusTextView description;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView newBadge;

  @NonNull
  public final PapyrusTextView title;

  /**
   * Private, so bind is the only way to make a binding, and every view it receives has passed its
   * lookup.
   */
  private ViewMoreOptionBinding(@NonNull RelativeLayout rootView, @NonNull CardView card,
      @NonNull PapyrusTextView description, @NonNull ImageView icon, @NonNull TextView newBadge,
      @NonNull PapyrusTextView title) {
    this.rootView = rootView;
    this.card = card;
    this.description = description;
    this.icon = icon;
    this.newBadge = newBadge;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMoreOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMoreOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens in the next step and dereferences
    // parent, so attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.view_more_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMoreOptionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order card, description, icon, newBadge, title. The first null ends the
    // block, so only that ID is reported even when later ones are also missing.
    missingId: {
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

      id = R.id.newBadge;
      TextView newBadge = ViewBindings.findChildViewById(rootView, id);
      if (newBadge == null) {
        break missingId;
      }

      id = R.id.title;
      PapyrusTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all five lookups pass. A root that is not a RelativeLayout
      // then throws ClassCastException.
      return new ViewMoreOptionBinding((RelativeLayout) rootView, card, description, icon, newBadge,
          title);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message, for
    // example ending in id/newBadge.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
