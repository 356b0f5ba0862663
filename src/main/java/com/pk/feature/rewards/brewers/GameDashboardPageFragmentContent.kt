/*
 * Composable entry point that renders the fragment's main content when invoked.
 */
package com.pk.feature.rewards.brewers

import androidx.compose.runtime.Composable

class GameDashboardPageFragmentContent(private val fragment: GameDashboardPageFragment) {
    @Composable operator fun invoke() {
        fragment.MainContent()
    }
}
