/*
 * Turns each TutorialScreen into a TutorialFragment page. The count is the list size, and getItem
 * builds a new fragment whenever the pager asks for that position.
 */
package com.pk.feature.tutorial

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class TutorialPagerAdapter(
    fm: FragmentManager?,
    var tutorial: List<TutorialScreen>
) : FragmentStatePagerAdapter(fm!!) {

    override fun getCount() = tutorial.size

    override fun getItem(position: Int): Fragment {
        val screen = tutorial[position]

        return TutorialFragment.newInstance(screen.imageRes, screen.heading, screen.text)
    }
}
