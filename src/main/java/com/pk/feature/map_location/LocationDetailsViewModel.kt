/*
 * Holds one store's details as live data. It starts with the store passed in and replaces it with
 * fresh details from the location-details API each time refresh is called. Each refresh first
 * posts a loading state with no data. It then posts either a successful state carrying the fetched
 * store or an error state carrying the failure.
 */
package com.pk.feature.map_location

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pk.shared.models.KwikTripLocation
import com.pk.shared.retrofit.RetrofitSetupInitializer
import com.pk.shared.retrofit.apiHandling.APIHandler
import com.pk.shared.retrofit.apiHandling.Data
import com.pk.shared.retrofit.apiHandling.Status
import org.joda.time.DateTime

class LocationDetailsViewModel(store: KwikTripLocation.Store) : ViewModel() {

    private val storeId = store.id.toString()
    val data = MutableLiveData<Data<KwikTripLocation.Store>>()

    init {
        // Uses value rather than postValue, so the passed-in store is present as soon as the model
        // exists.
        data.value = Data(Status.SUCCESSFUL, store, null)
    }

    fun refresh() {
        data.postValue(Data(Status.LOADING, null, null))
        RetrofitSetupInitializer.common().getLocationDetails(storeId)
            .enqueue(APIHandler {
                onSuccess {
                    // Stamps the fetched store with the local time it arrived; the ?. skips this
                    // when the response body is null.
                    it?.updatedAt = DateTime.now()

                    data.postValue(Data(Status.SUCCESSFUL, it, null))
                }
                onFailure {
                    data.postValue(Data(Status.ERROR, null, it))
                }
            })
    }
}
