/*
 * A composable extension that renders MainContent with the fragment as its receiver.
 */
package com.pk.feature.rewards.brewers

import androidx.compose.runtime.Composable

@Composable
public fun GameDashboardPageFragment_Phase2.MainContentHost() {
    MainContent()
}
