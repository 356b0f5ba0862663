/*
 * Loads the offers list into the shared LiveData and saves a coupon as clipped, passing only that
 * save call's outcome to the caller's handler.
 */
package com.pk.shared.repository

import com.google.gson.JsonElement
import com.pk.feature.offers.models.OffersResponse
import com.pk.shared.analytics.Analytics
import com.pk.shared.models.PatchCouponRequest
import com.pk.shared.retrofit.Api
import com.pk.shared.retrofit.apiHandling.APIHandler

object CouponsRepository : BaseRepository<OffersResponse>() {

    override fun getApi() {
        Api.get().getCoupons().enqueue(
            APIHandler(handler) {
                onSuccess {
                    Analytics.setAgeVerifiedStatus(it?.ageRestricted?.ageVerified ?: false)
                }
            }
        )
    }

    /**
     * Save Coupon to Account
     *
     * @param couponID coupon ID to save
     * @param handler receives the success or failure of the save
     */
    fun saveCoupon(
        couponID: String,
        handler: APIHandler<JsonElement>
    ) = Api.get().setCoupon(couponID, PatchCouponRequest(is_clipped = true))
        .enqueue(APIHandler {
            // Both callbacks are nullable, so a handler without one drops that result.
            onSuccess { handler.doOnSuccess?.invoke(it) }
            onFailure { handler.doOnFailure?.invoke(it) }
        })
}
