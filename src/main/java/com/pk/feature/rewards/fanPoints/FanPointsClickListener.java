/*
 * Stateless click listener that forwards the clicked view to the reward-terms handler.
 */
package com.pk.feature.rewards.fanPoints;

import android.view.View;

public final class FanPointsClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        FanPointsFragment.onRewardTermsClick(view);
    }
}
