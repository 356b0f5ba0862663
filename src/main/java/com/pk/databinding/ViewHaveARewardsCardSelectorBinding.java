/*
 * Binds the view_have_a_rewards_card_selector layout, a LinearLayout holding two CardViews and a
 * stroke view for each, to typed fields. Inflation goes through the three-argument inflate into
 * bind. bind is the only caller of the private constructor, so a returned instance never holds a
 * null field. Children are found by ID in a fixed order; the first absent one stops the search and
 * is reported by resource name in a NullPointerException.
 */
package com.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pk.R;

public final class ViewHaveARewardsCardSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardviewInputRewardsCard;

  @NonNull
  public final CardView cardviewRegisterRewardsCard;

  /**
   * Both stroke fields are typed as plain View, so callers get only View members without a cast.
   */
  @NonNull
  public final View strokeInputRewardsCard;

  @NonNull
  public final View strokeRegisterRewardsCard;

  private ViewHaveARewardsCardSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardviewInputRewardsCard, @NonNull CardView cardviewRegisterRewardsCard,
      @NonNull View strokeInputRewardsCard, @NonNull View strokeRegisterRewardsCard) {
    this.rootView = rootView;
    this.cardviewInputRewardsCard = cardviewInputRewardsCard;
    this.cardviewRegisterRewardsCard = cardviewRegisterRewardsCard;
    this.strokeInputRewardsCard = strokeInputRewardsCard;
    this.strokeRegisterRewardsCard = strokeRegisterRewardsCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHaveARewardsCardSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHaveARewardsCardSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens after inflation via addView; attachToParent true needs a non-null parent
    // even though parent is marked nullable.
    View root = inflater.inflate(R.layout.view_have_a_rewards_card_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHaveARewardsCardSelectorBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out and is reported by its ID below.
    int id;
    // If only stroke_register_rewards_card is absent, the first three lookups succeed, id ends as
    // R.id.stroke_register_rewards_card, and the error names that view.
    missingId: {
      id = R.id.cardview_input_rewards_card;
      CardView cardviewInputRewardsCard = ViewBindings.findChildViewById(rootView, id);
      if (cardviewInputRewardsCard == null) {
        break missingId;
      }

      id = R.id.cardview_register_rewards_card;
      CardView cardviewRegisterRewardsCard = ViewBindings.findChildViewById(rootView, id);
      if (cardviewRegisterRewardsCard == null) {
        break missingId;
      }

      id = R.id.stroke_input_rewards_card;
      View strokeInputRewardsCard = ViewBindings.findChildViewById(rootView, id);
      if (strokeInputRewardsCard == null) {
        break missingId;
      }

      id = R.id.stroke_register_rewards_card;
      View strokeRegisterRewardsCard = ViewBindings.findChildViewById(rootView, id);
      if (strokeRegisterRewardsCard == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a LinearLayout fails with ClassCastException
      // only after every child was found.
      return new ViewHaveARewardsCardSelectorBinding((LinearLayout) rootView,
          cardviewInputRewardsCard, cardviewRegisterRewardsCard, strokeInputRewardsCard,
          strokeRegisterRewardsCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
