/*
 * Runs on each change of the first item's scroll offset and stores the resulting alpha on the
 * fragment.
 */
package com.pk.feature.game

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow

// Fades the toolbar title and info icon in as the list scrolls, and shows the shadow once fully opaque.
suspend fun observeScrollShadow(
    listState: LazyListState,
    fragment: SweepstakesGameDetailsFragment,
    showShadow: MutableState<Boolean>,
) {
    snapshotFlow { listState.firstVisibleItemScrollOffset }.collect { offset ->
        val height = listState.firstVisibleItemScrollOffset
        val visibleItems = listState.layoutInfo.visibleItemsInfo
        // The divisor is the last visible item's size, or 1 when no items are laid out.
        val scale = visibleItems.lastOrNull()?.size ?: 1

        // For example, an offset of 150 over a size of 300 gives 0.5.
        val alpha = if (listState.firstVisibleItemIndex > 0) 1f else height.toFloat() / scale
        // A ratio above 1 keeps the previous alpha rather than clamping it to 1.
        val normalizedAlpha = if (alpha > 1f) fragment.navAlpha else alpha

        fragment.navAlpha = normalizedAlpha
        fragment.mToolbar?.titleView?.alpha = normalizedAlpha
        fragment.infoIcon?.alpha = normalizedAlpha
        showShadow.value = normalizedAlpha == 1f
    }
}
