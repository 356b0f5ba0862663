/*
 * Shows the activity_map layout, then puts a new LocationsFragment in as content and keeps a
 * reference to it in homeFragment.
 */
package com.pk.feature.locations

import android.os.Bundle
import com.pk.R
import com.pk.feature.main_screen.BaseActivity

class MapActivity : BaseActivity() {

	var homeFragment: LocationsFragment? = null

	fun setHomeFragment() {
		setContent(LocationsFragment().also { homeFragment = it }, *intArrayOf())
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContent(R.layout.activity_map)
		setHomeFragment()
	}
}
