package com.pk.shared.repository.testableRepositories

import com.google.gson.JsonElement as j_2
import com.pk.feature.offers.models.OffersResponse
import com.pk.shared.models.PatchCouponRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path

interface CouponsRepositoryHttpContract {

    /**
     * The account type defaults to "fleet", so callers only need to pass the offer id and body.
     */
    @PATCH("v2/kwikrewards/offers/{offerId}/{accountType}")
    fun setCoupon(@Path("offerId") offerId: String, @Body body: PatchCouponRequest, @Path("accountType") accountType: String = "Fleet".lowercase()): Call<j_2>

    /**
     * The account type path segment defaults to "fleet" here too.
     */
    @GET("v2/kwikrewards/coupons/{accountType}")
    fun coupons(@Path("accountType") accountType: String = "Fleet".lowercase()): Call<OffersResponse>

}
