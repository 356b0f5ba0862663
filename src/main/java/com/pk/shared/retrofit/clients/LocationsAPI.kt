/*
 * Starts asynchronous location requests on the common client, and each result goes back through a
 * LegacyApiCallback built around the caller's response interface.
 */
package com.pk.shared.retrofit.clients

import androidx.annotation.Keep
import com.pk.feature.locations.Amenities
import com.pk.shared.models.KwikTripLocation
import com.pk.shared.retrofit.RetrofitSetupInitializer
import com.pk.shared.retrofit.callbacks.LegacyApiCallback

@Keep
object LocationsAPI {

    fun getAmenities(ari: LegacyApiCallback.ApiResponseInterface<Amenities>?) {
        RetrofitSetupInitializer.common()
            .amenities().enqueue(LegacyApiCallback(ari))
    }

    fun getLocationDetails(
        storeCode: String?,
        ari: LegacyApiCallback.ApiResponseInterface<KwikTripLocation.Store>?) {
        // A null store code sends no request, so the caller's interface is never called back.
        storeCode?.run {
            RetrofitSetupInitializer.common()
                .getLocationDetails(this)
                .enqueue(LegacyApiCallback(ari))
        }

    }

    fun getNearByLocations(
        latitude: Double,
        longitude: Double,
        maxDistance: Int?,
        amenities: List<Int>?,
        apiResponseInterface: LegacyApiCallback.ApiResponseInterface<KwikTripLocation>
    ) {
        // The last argument is derived from maxDistance: null gives 10, and any value, even 5,
        // gives 100.
        RetrofitSetupInitializer.common()
            .getNearByLocations(latitude, longitude, maxDistance, amenities, if (maxDistance == null) 10 else 100)
            .enqueue(LegacyApiCallback(apiResponseInterface))
    }
}
