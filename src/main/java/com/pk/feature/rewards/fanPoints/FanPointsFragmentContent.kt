/*
 * A private composable that hands all rendering to the given fragment's MainContent composable.
 */
package com.pk.feature.rewards.fanPoints

import androidx.compose.runtime.Composable

@Composable
private fun FanPointsFragmentContent(fragment: FanPointsFragment) {
        fragment.MainContent()
}
