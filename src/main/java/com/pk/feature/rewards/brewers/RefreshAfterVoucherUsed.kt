/*
 * Waits one second, clears the loading state, then reloads the sweepstake details and brewer
 * vouchers for the game.
 */
package com.pk.feature.rewards.brewers

import kotlinx.coroutines.delay

suspend fun GameDashboardPageFragment_Phase2.refreshAfterVoucherUsed() {
    delay(1000)
    dismissLoading()
    viewModel.getSweepstakesGameDetailsNewMethod(game.id)
    viewModel.getBrewerVouchers(game.id)
}
