/*
 * Gives a ViewPager2 its rewards tab pages. Each position maps to a freshly created fragment, and
 * the caller sets the page count.
 */
package com.pk.feature.rewards

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.pk.feature.rewards.punchcards.FanZoneFragment
import com.pk.feature.rewards.punchcards.PunchCardsFragment
import com.pk.feature.rewards.sweepstakes.SweepstakesFragment
import com.pk.shared.activity.CommonMainActivity

@StabilityInferred(parameters = 0)
class RewardsFragmentAdapter(val fa: FragmentActivity, val size: Int) :
    FragmentStateAdapter(fa) {

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            // Position 0 is sweepstakes and 1 is punch cards. Every other position, including
            // anything past 2, builds a FanZoneFragment.
            0 -> SweepstakesFragment()
            1 -> PunchCardsFragment()
            else -> FanZoneFragment(fa as CommonMainActivity)
        }
    }

    override fun getItemCount(): Int = size
}
