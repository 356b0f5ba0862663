/*
 * Thin ViewModel that passes barcode requests straight to the BarcodeRepository object, forwarding
 * the refresh flag, which defaults to false.
 */
package com.pk.feature.scan_tab

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.pk.feature.scan_tab.repository.BarcodeRepository
import com.pk.shared.retrofit.apiHandling.Data

class BarcodeViewModel : ViewModel() {
    fun get(refresh: Boolean = false): LiveData<Data<BarcodeResponse>> = BarcodeRepository.get(refresh)
}
