/*
 * Declares the coupon operations: fetching offers as observable LiveData, saving a coupon with
 * results sent to a callback handler, and clearing state.
 */
package com.pk.shared.repository.testableRepositories

import androidx.lifecycle.LiveData
import com.google.gson.JsonElement
import com.pk.feature.offers.models.OffersResponse
import com.pk.shared.retrofit.apiHandling.APIHandler
import com.pk.shared.retrofit.apiHandling.Data

interface CouponsRepository {
    fun startApi(refresh: Boolean): LiveData<Data<OffersResponse>>

    fun saveCoupon(couponID: String, handler: APIHandler<JsonElement>)
    fun clear()
}
