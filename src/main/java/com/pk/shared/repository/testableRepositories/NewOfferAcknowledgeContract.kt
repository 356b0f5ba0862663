/*
 * Retrofit endpoints for reading which offer tabs are unacknowledged and for acknowledging one tab
 * by its index, both scoped to the lowercase app type.
 */
package com.pk.shared.repository.testableRepositories

import com.pk.BuildConfig
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface NewOfferAcknowledgeContract {

    /**
     * The response JSON keys "1" to "4" map onto the AcknowledgedTabs fields.
     */
    @GET("v2/kwikrewards/UnAcknowledgedOffers/{accountType}")
    fun unAcknowledgedOffers(@Path("accountType") accountType: String = BuildConfig.APP_TYPE.lowercase()): Call<AcknowledgedTabs>

    @POST("v2/kwikrewards/{index}/Acknowledge/{accountType}")
    fun acknowledgedEventType(@Path("index") index: Int, @Path("accountType") accountType: String = BuildConfig.APP_TYPE.lowercase()): Call<ReceivedAcknowledgment>

}
