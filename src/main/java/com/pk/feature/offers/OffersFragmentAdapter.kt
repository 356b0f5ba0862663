/*
 * Supplies the offers pager's pages: position 0 is a CouponsFragment, every other position a
 * WebViewFragment whose URL gets fixed tracking query parameters; the page count is the size
 * passed in.
 */
package com.pk.feature.offers

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.pk.R
import com.synevo.util.Res.string

class OffersFragmentAdapter(
    fa: Fragment,
    var size: Int,
    var dailyDealUrl: String = string(R.string.specials_url),
    var fuelDiscountUrl: String = string(R.string.fueldiscounts_url)
) : FragmentStateAdapter(fa) {
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> CouponsFragment()
            else -> WebViewFragment.newInstance(
                when (position) {
                    // Position 1 uses dailyDealUrl and any later position uses fuelDiscountUrl,
                    // read at creation time.
                    1 -> dailyDealUrl
                    else -> fuelDiscountUrl
                } + "?utm_source=loyalty&utm_medium=app&utm_campaign=KwikRewards"
            )
        }
    }

    override fun getItemCount(): Int = size
}
