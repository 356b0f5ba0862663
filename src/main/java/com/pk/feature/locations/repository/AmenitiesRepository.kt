/*
 * Fetches amenities by enqueuing the common Retrofit API's amenities call, with the result
 * delivered asynchronously to the inherited handler.
 */
package com.pk.feature.locations.repository

import com.pk.feature.locations.Amenities
import com.pk.shared.repository.BaseRepository
import com.pk.shared.retrofit.RetrofitSetupInitializer

/**
 * Amenities Call
 */
object AmenitiesRepository : BaseRepository<Amenities>() {

	override fun getApi() =
		RetrofitSetupInitializer.common().amenities().enqueue(handler)
}
