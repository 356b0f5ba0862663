/*
 * Fills the inherited deeplinks map at construction, keying each deep-link name to a lambda that
 * opens MainActivity on a chosen screen index.
 */
package com.pk.shared.deeplinking

import com.pk.feature.mainScreenWith4Tabs.MainActivity
import com.pk.feature.rewards.RewardsDetailsActivity
import com.pk.shared.activity.CommonDeeplinkRouter
import com.pk.shared.activity.EXTRA_SCREEN_SELECTION

class DeeplinkRouter: CommonDeeplinkRouter() {
    init {
        // Starts both activities at once, so RewardsDetailsActivity sits on top and MainActivity,
        // on screen index 0, is beneath it for Back.
        deeplinks["fuel_reward"] = {
            startActivities(
                arrayOf(
                    makeIntent(MainActivity::class).apply {
                        putExtra(EXTRA_SCREEN_SELECTION, 0)
                    },
                    makeIntent(RewardsDetailsActivity::class)
                )
            )
        }
        deeplinks["locations"] = {
            startActivity(makeIntent(MainActivity::class).apply {
                putExtra(EXTRA_SCREEN_SELECTION, 3)
            })
        }
    }
}
