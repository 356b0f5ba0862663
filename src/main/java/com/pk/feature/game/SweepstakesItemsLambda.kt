/*
 * Lays out the details list with one header row, one row per sweepstake and one exchange row, each
 * drawn by a fragment composable.
 */
package com.pk.feature.game

import androidx.compose.foundation.lazy.LazyListScope
import com.pk.shared.repository.games.SweepstakesGameDetails

class SweepstakesItemsLambda(
    private val details: SweepstakesGameDetails,
    private val fragment: SweepstakesGameDetailsFragment,
) : (LazyListScope) -> Unit {
    // Header first; the exchange item goes last with fewer than four sweepstakes, otherwise at position 4.
    override operator fun invoke(lazyColumn: LazyListScope) {
        // The two extra rows are the header and the exchange row.
        lazyColumn.items(details.sweepstakes.size + 2) { index ->
            if (index == 0) {
                fragment.Header(details)
            } else if (details.sweepstakes.size < 4) {
                // With two sweepstakes, index 3 is the exchange row.
                if (index == details.sweepstakes.size + 1) {
                    fragment.ExchangeView(details)
                } else {
                    fragment.SweepstakesView(details.sweepstakes[index - 1])
                }
            } else if (index == 4) {
                fragment.ExchangeView(details)
            } else {
                // Indices after the exchange row skip it. With six sweepstakes, index 5 maps to
                // sweepstake 3 and index 7 to sweepstake 5.
                val sweepstakeIndex = if (index > 4) index - 2 else index - 1
                fragment.SweepstakesView(details.sweepstakes[sweepstakeIndex])
            }
        }
    }
}
