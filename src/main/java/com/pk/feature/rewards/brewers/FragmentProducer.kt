/*
 * Function that returns the fragment it was built with on every call.
 */
package com.pk.feature.rewards.brewers

import androidx.fragment.app.Fragment

class FragmentProducer(
    private val fragment: Fragment
) : () -> Fragment {
        override fun invoke() = fragment
    }
