/*
 * Loads the barcode response, first pushing any barcode stored in Prefs as a LOADING value, then
 * replacing it with the network result. A successful result is saved back to Prefs before it is
 * emitted. A failure emits ERROR with whatever is stored plus the error.
 */
package com.pk.feature.scan_tab.repository

import com.pk.feature.scan_tab.BarcodeResponse
import com.pk.shared.repository.BaseRepository
import com.pk.shared.retrofit.RetrofitSetupInitializer
import com.pk.shared.retrofit.apiHandling.APIHandler
import com.pk.shared.retrofit.apiHandling.Data
import com.pk.shared.retrofit.apiHandling.Status
import com.pk.shared.sharedPreferences.Prefs

object BarcodeRepository : BaseRepository<BarcodeResponse>() {
    override fun getApi() {
        val cache = Prefs.barcode

        // With no stored barcode, no LOADING value is pushed, so observers see nothing until the
        // request finishes.
        if (cache != null) {
            data.value = Data(Status.LOADING, cache)
        }

        RetrofitSetupInitializer.common().barcode().enqueue(APIHandler {
            onSuccess {
                Prefs.barcode = it

                data.value = Data(Status.SUCCESSFUL, it)
            }

            onFailure {
                data.value = Data(Status.ERROR, Prefs.barcode, it)
            }
        })
    }

    override fun clear() {
        super.clear()

        Prefs.barcode = null
    }
}
