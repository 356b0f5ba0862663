/*
 * Opens the exchange screen for a result with the game id. When that screen returns OK, the
 * fragment's view model reloads the game details.
 */
package com.pk.feature.game

import android.app.Activity
import android.content.Intent
import android.os.Bundle

class ExchangeLauncher(private val fragment: SweepstakesGameDetailsFragment) : () -> Unit {
    /**
     * Lets an instance be passed wherever a no-argument callback is expected.
     */
    override fun invoke() {
        launchExchange()
    }

    fun launchExchange() {
        fragment.startActivityForResult(
            GameVisitExchangeActivity::class.java,
            Bundle().apply {
                putInt("gameId", fragment.game.id)
            },
            { resultCode, intent -> onExchangeResult(fragment, resultCode, intent) },
        )
    }

    companion object {
        // Reloads the game details once the exchange screen reports success.
        private fun onExchangeResult(fragment: SweepstakesGameDetailsFragment, resultCode: Int, intent: Intent?) {
            // Any other result code, including cancel, leaves the details unchanged, and the
            // returned intent is never read.
            if (resultCode == Activity.RESULT_OK) {
                fragment.viewModel.getSweepstakesGameDetails(fragment.game.id, true)
            }
        }
    }
}
