/*
 * Forwards coupon list loading and coupon saving to CouponsRepository, keeping no state of its
 * own.
 */
package com.pk.feature.coupouns

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.google.gson.JsonElement
import com.pk.feature.offers.models.OffersResponse
import com.pk.shared.repository.testableRepositories.CouponsRepository
import com.pk.shared.retrofit.apiHandling.APIHandler
import com.pk.shared.retrofit.apiHandling.Data

class CouponsViewModel(private val couponsRepository: CouponsRepository) : ViewModel(){
    /**
     * refresh defaults to false and is passed unchanged to startApi.
     */
    fun get(refresh: Boolean = false): LiveData<Data<OffersResponse>> = couponsRepository.startApi(refresh)

    fun saveCoupon(couponID: String, handler: APIHandler<JsonElement>) {
        couponsRepository.saveCoupon(couponID, handler)
    }
}
