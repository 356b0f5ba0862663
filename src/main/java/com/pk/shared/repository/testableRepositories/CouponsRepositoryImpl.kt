/*
 * Implements CouponsRepository over Retrofit. startApi returns BaseRepository's get(refresh), and
 * getApi sends the coupons request, passing the result to the inherited handler and, on success,
 * recording the age-verified status with Analytics. saveCoupon sends a separate PATCH and forwards
 * its outcome to the caller's handler.
 */
package com.pk.shared.repository.testableRepositories

import androidx.lifecycle.LiveData
import com.google.gson.JsonElement
import com.pk.feature.offers.models.OffersResponse
import com.pk.shared.analytics.Analytics
import com.pk.shared.models.PatchCouponRequest
import com.pk.shared.repository.BaseRepository
import com.pk.shared.retrofit.RetrofitBuilderImplementation
import com.pk.shared.retrofit.apiHandling.APIHandler
import com.pk.shared.retrofit.apiHandling.Data

class CouponsRepositoryImpl(retrofitBuilderImplementation: RetrofitBuilderImplementation) : CouponsRepository,
    BaseRepository<OffersResponse>() {

    /**
     * Created once per repository from the shared Retrofit instance.
     */
    private val httpClient: CouponsRepositoryHttpContract = retrofitBuilderImplementation.retrofit.create(CouponsRepositoryHttpContract::class.java)

    override fun getApi() {
        httpClient.coupons().enqueue(
            APIHandler(
            handler
        ) {
            // A missing response, ageRestricted block or ageVerified value is recorded as not
            // verified.
            onSuccess { Analytics.setAgeVerifiedStatus(it?.ageRestricted?.ageVerified ?: false) }
            })
    }

    override fun saveCoupon(couponID: String, handler: APIHandler<JsonElement>) {
        // The body always carries true; only the coupon ID varies between calls.
        val patchRequest = PatchCouponRequest(true)
        httpClient.setCoupon(couponID, patchRequest)
            .enqueue(APIHandler() {
                onSuccess { handler.doOnSuccess?.invoke(it) }
                onFailure { handler.doOnFailure?.invoke(it) }
            })
    }

    override fun startApi(refresh: Boolean): LiveData<Data<OffersResponse>> {
        return get(refresh)
    }
}
