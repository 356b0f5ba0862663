/*
 * Always returns the given fragment, which fits a ViewModelStoreOwner producer because a Fragment
 * owns a store.
 */
package com.pk.feature.rewards.brewers

import androidx.fragment.app.Fragment

class ViewModelOwnerProducer(private val gameFragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment = gameFragment
}
