/*
 * Binds the reward credit item layout, a RelativeLayout root with an expiration label and a name
 * label. bind looks up reward_expiration, then reward_name, and throws naming the first one
 * missing, so when both are absent the message names reward_expiration.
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

import com.synevo.ui.view.PapyrusTextView;
import com.pk.R;

public final class ItemRewardCreditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PapyrusTextView rewardExpiration;

  @NonNull
  public final PapyrusTextView rewardName;

  private ItemRewardCreditBinding(@NonNull RelativeLayout rootView,
      @NonNull PapyrusTextView rewardExpiration, @NonNull PapyrusTextView rewardName) {
    this.rootView = rootView;
    this.rewardExpiration = rewardExpiration;
    this.rewardName = rewardName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardCreditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.item_reward_credit, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardCreditBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.reward_expiration;
      PapyrusTextView rewardExpiration = ViewBindings.findChildViewById(rootView, id);
      if (rewardExpiration == null) {
        break missingId;
      }

      id = R.id.reward_name;
      PapyrusTextView rewardName = ViewBindings.findChildViewById(rootView, id);
      if (rewardName == null) {
        break missingId;
      }

      // Both lookups succeeded here; the cast throws ClassCastException if the root is not a
      // RelativeLayout.
      return new ItemRewardCreditBinding((RelativeLayout) rootView, rewardExpiration, rewardName);
    }
    // Only reached by a break, so id is the lookup that returned null, and getResourceName turns
    // it into readable text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
