/*
 * Contract for reacting to a swipe and to a tapped SwipeLayout item.
 */
package com.pk.shared.view

interface OnSwipeItemListener {
    fun onSwipeItem()
    fun onSwipeItemClick(item: SwipeLayout.SwipeItem)
}
