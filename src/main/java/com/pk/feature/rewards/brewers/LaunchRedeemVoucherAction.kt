/*
 * Wraps the redeem-voucher navigation as a no-argument callback, fixing the game and sweepstake at
 * construction so it can be fired later.
 */
package com.pk.feature.rewards.brewers

import com.pk.shared.repository.games.Sweepstake
import com.pk.shared.repository.games.SweepstakesGameDetails

class LaunchRedeemVoucherAction(
    private val context: GameDashboardPageFragment_Phase2,
    private val sweepstakeGame: SweepstakesGameDetails,
    private val firstItem: Sweepstake
) : () -> Unit {
    override fun invoke() = context.launchRedeemVoucherPage(sweepstakeGame, firstItem)
}
