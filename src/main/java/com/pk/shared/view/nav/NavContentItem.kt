/*
 * Adds to ContentItem the view id and icon id that BottomNav uses.
 */
package com.pk.shared.view.nav

import com.synevo.ui.tabs.ContentItem

abstract class NavContentItem(val viewId : Int, private val iconID : Int, title: String) : ContentItem(title) {
    fun iconID(): Int { return iconID }
}
