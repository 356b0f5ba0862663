/*
 * Waits one second and dismisses the loading state, then reloads the game details and the vouchers
 * for the current game.
 */
package com.pk.feature.rewards.brewers

import kotlinx.coroutines.delay

suspend fun GameDashboardPageFragment.refreshAfterVoucherUse() {
    delay(1000)
    dismissLoading()
        viewModel.getSweepstakesGameDetailsNewMethod(game.id)
        viewModel.getBrewerVouchers(game.id)
    }
