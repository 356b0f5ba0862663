/*
 * Wraps the fragment's details composable so it can be held and invoked as an object.
 */
package com.pk.feature.game

import androidx.compose.runtime.Composable

class SweepstakesGameDetailsContent(private val fragment: SweepstakesGameDetailsFragment) {
    @Composable
    operator fun invoke() {
        fragment.SweepstakesGameDetailsView()
    }
}
