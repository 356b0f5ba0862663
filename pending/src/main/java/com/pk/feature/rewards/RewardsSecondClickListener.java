/*
 * Stateless click listener that forwards the clicked view to the reward-credits handler.
 */
package com.pk.feature.rewards;

import android.view.View;

public final class RewardsSecondClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        RewardsFragment$onViewCreated$8.onRewardCreditsClick(view);
    }
}
