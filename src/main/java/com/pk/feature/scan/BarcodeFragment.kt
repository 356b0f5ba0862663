/*
 * Loyalty-barcode screen: each time the shared base delivers data it draws the stored barcode, and
 * sends the analytics event only once per fragment instance.
 */
package com.pk.feature.scan

import android.os.Bundle
import com.pk.feature.scan_tab.CommonBarcodeFragment
import com.pk.shared.analytics.Analytics

class BarcodeFragment : CommonBarcodeFragment() {

    companion object {
        fun newInstance() = BarcodeFragment().apply {
            arguments = Bundle()
        }
    }

    override fun onData() {
        showLoyaltyBarcode()
        if (!hasEventFired) {
            Analytics.trackBarcodeLoyalty()
            hasEventFired = true
        }
    }
}
