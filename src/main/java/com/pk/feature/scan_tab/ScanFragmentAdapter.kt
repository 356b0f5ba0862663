/*
 * Supplies the two pages of the scan pager: position 0 is a barcode page and any other position a
 * gift-cards page. Each new page receives the listener, so it can ask the host to raise or restore
 * brightness.
 */
package com.pk.feature.scan_tab

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.pk.feature.gift_card.GiftCardsFragment
import com.pk.feature.scan.BarcodeFragment

class ScanFragmentAdapter(fa: Fragment, val listener: BrightnessListener) : FragmentStateAdapter(fa) {
    override fun createFragment(position: Int): Fragment {
        return if (position == 0) {
            BarcodeFragment.newInstance().also { it.brightnessListener = listener }
        } else {
            GiftCardsFragment().also { it.brightnessListener = listener }
        }
    }

    override fun getItemCount(): Int {
        // Fixed at 2 to match the two tab labels in ScanFragment.
        return 2
    }
}
