/*
 * Main screen that fills the bottom navigation with five items and adds its own Locations item
 * fourth. Opening mobile ordering selects item 3, the same value Locations is built with, and
 * shows LocationsFragment in its list view.
 */
package com.pk.feature.mainScreenWith4Tabs

import com.synevo.util.Res
import com.synevo.ui.fragment.PapyrusFragment
import com.pk.R
import com.pk.feature.locations.LocationsFragment
import com.pk.shared.activity.CommonMainActivity
import com.pk.shared.view.nav.NavContentItem

class MainActivity : com.pk.shared.activity.CommonMainActivity() {

	val LocationsNavItem = object : NavContentItem(
		3,
		R.drawable.ic_nav_locations,
		Res.string(R.string.tab_locations)
	) {
		// Each new Locations fragment turns off pull-to-refresh on the shared swipeRefreshLayout.
		override fun newInstance(): PapyrusFragment {
			swipeRefreshLayout.isEnabled = false
			return LocationsFragment()
		}
	}

	override fun openMobileOrdering() {
		bottomNav.updateSelectedItem(3)
		setContent(LocationsFragment.newInstanceToListView())
	}

	override fun setBottomNav() {
		bottomNav.setCallback(this)
		bottomNav.addOptions(RewardsNavItem,
			OffersNavItem,
			BarcodeNavItem,
			LocationsNavItem,
			MoreNavItem
		)
	}
}
