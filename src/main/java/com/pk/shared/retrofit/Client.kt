/*
 * Declares the fleet REST endpoints as a Retrofit interface, so each method returns a Call that
 * callers run with enqueue or execute. Paths are relative to the creating Retrofit instance's base
 * URL, and bodies are parsed by its converter into the declared models. Some methods add an
 * x-api-version: 2 header, and several pass accountType=fleet as a fixed query string inside the
 * path instead of a @Query parameter. The interface holds no state, and each method call builds a
 * fresh Call.
 */
package com.pk.shared.retrofit

import com.google.gson.JsonElement
import com.pk.feature.age_verification.QuizRequest
import com.pk.feature.age_verification.QuizResponse
import com.pk.feature.age_verification.QuizSubmitRequest
import com.pk.feature.gift_card.GiftCard
import com.pk.feature.gift_card.GiftCardAddRequest
import com.pk.feature.offers.models.OffersResponse
import com.pk.shared.model.FleetFuelRewards
import com.pk.shared.models.DriverType
import com.pk.shared.models.FeedbackRequest
import com.pk.shared.models.LoyaltyCards
import com.pk.shared.models.PatchCouponRequest
import com.pk.shared.models.PunchCards
import com.pk.shared.models.Rewards
import com.pk.shared.models.SuccessResponse
import com.pk.shared.models.Tiers
import com.pk.shared.models.User
import com.pk.shared.models.UserUpdateRequest
import com.pk.shared.models.account.KwikCardAccounts
import com.pk.shared.models.sweeptakes.SweepstakesEntryRequest
import com.pk.shared.models.sweeptakes.SweepstakesEntryResponse
import com.pk.shared.models.sweeptakes.SweepstakesResponse
import com.pk.shared.repository.games.AcceptTermsRequest
import com.pk.shared.repository.games.ExchangeBonusTicketsRequest
import com.pk.shared.repository.games.GameDetails
import com.pk.shared.repository.games.GameList
import com.pk.shared.repository.games.GamePrizes
import com.pk.shared.repository.games.GameTerms
import com.pk.shared.repository.games.RedeemTicketRequest

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface Client {

    @GET("v2/kwikcard/accounts/fleet")
    fun getKwikCard(): Call<KwikCardAccounts>

    @GET("v2/kwikrewards/rewards")
    fun getRewards(): Call<Rewards>

    @GET("v2/kwikrewards/punchcards/fleet")
    fun getPunchCards(): Call<PunchCards>

    @GET("v2/kwikrewards/cards/fleet")
    fun getLoyaltyCards(): Call<LoyaltyCards>

    @GET("v2/account/user/fleet")
    @Headers("x-api-version: 2")
    fun getFleetUser(): Call<User>

    /**
     * Requests the same path with the same header as getFleetUser, so both calls return the same
     * data.
     */
    @GET("v2/account/user/fleet")
    @Headers("x-api-version: 2")
    fun getUser(): Call<User>

    @GET("v2/account/user")
    @Headers("x-api-version: 2")
    fun getBaseUser(): Call<User>

    @PATCH("v2/account/user/fleet")
    @Headers("x-api-version: 2")
    fun setUser(
            @Body
            requestModel: UserUpdateRequest
    ): Call<User>

    @GET("v2/kwikrewards/register/driverType")
    fun getDriverTypes(): Call<DriverType.DriverTypeList>

    @GET("v2/kwikrewards/fleetfuelrewards")
    fun getFleetFuelRewards(): Call<FleetFuelRewards>

    /**
     * Overload of the call above that adds beginDate and endDate as query parameters, sent in
     * whatever string format the caller passes.
     */
    @GET("v2/kwikrewards/fleetfuelrewards")
    fun getFleetFuelRewards(
            @Query("beginDate")
            beginDate: String,
            @Query("endDate")
            endDate: String
    ): Call<FleetFuelRewards>

    @GET("v2/KwikRewards/Offers/Games/fleet")
    @Headers("x-api-version: 2")
    fun getGames(): Call<GameList>

    /**
     * offerId fills the {offerId} segment; Retrofit rejects a null path value when it builds the
     * request, so the nullable type does not make it optional.
     */
    @GET("v2/KwikRewards/Offers/Games/{offerId}/points/fleet")
    fun getGameDetails(@Path("offerId") offerId: Int?): Call<GameDetails>

    @GET("v2/KwikRewards/Offers/Games/{offerId}/terms/fleet")
    fun getGameTerms(@Path("offerId") offerId: Int?): Call<GameTerms>

    /**
     * The Kotlin parameter is gameId but it binds to {offerId}, and the response body is parsed as
     * a single JSON boolean.
     */
    @POST("v2/KwikRewards/Offers/Games/{offerId}/termsconditions/fleet")
    fun acceptGameTerms(@Path("offerId") gameId: Int, @Body request: AcceptTermsRequest): Call<Boolean>

    /**
     * Call<Void> discards the response body, so callers learn only success or failure from the
     * status.
     */
    @POST("v2/KwikRewards/Offers/Games/{offerId}/visitExchange/fleet")
    @Headers("x-api-version: 2")
    fun exchangeBonusTickets(@Path("offerId") offerId: Int?, @Body request: ExchangeBonusTicketsRequest): Call<Void>

    @POST("v2/KwikRewards/Offers/Games/{offerId}/redeem/fleet")
    fun redeemTicket(@Path("offerId") offerId: Int?, @Body request: RedeemTicketRequest): Call<GamePrizes>


    @GET("v2/kwikrewards/fleetrewardlevels")
    fun getFleetRewardLevels(): Call<Tiers>

    /**
     * The response is a top-level JSON array, parsed straight into an array rather than into a
     * wrapper object.
     */
    @GET("v2/KwikRewards/giftcards?accountType=fleet")
    fun getGiftCards(): Call<Array<GiftCard>>

    @POST("v2/KwikRewards/giftcards?accountType=fleet")
    fun addGiftCard(@Body giftCardAddRequest: GiftCardAddRequest): Call<GiftCard>

    /**
     * Deletes by gift card id in the path, and as with the other Void calls only the status
     * matters.
     */
    @DELETE("v2/KwikRewards/giftcards/{id}/fleet")
    fun deleteGiftCard(@Path("id") id: Int?): Call<Void>

    @GET("v2/AgeVerification/CanVerify?accountType=fleet")
    fun ageVerificationCanVerify(): Call<SuccessResponse>

    @POST("v2/AgeVerification/quiz?accountType=fleet")
    fun ageVerificationQuiz(@Body quizRequest: QuizRequest): Call<QuizResponse>

    @POST("v2/AgeVerification/submit?accountType=fleet")
    fun submitAgeVerificationQuiz(@Body quizSubmitRequest: QuizSubmitRequest): Call<QuizResponse>

    @GET("v2/kwikrewards/contests/fleet")
    fun getSweepstakes(): Call<SweepstakesResponse>

    @POST("v2/kwikrewards/contest/fleet")
    fun enterSweepstakes(@Body sweepstakesEntryRequest: SweepstakesEntryRequest): Call<SweepstakesEntryResponse>

    @GET("v2/kwikrewards/coupons/fleet")
    fun getCoupons(): Call<OffersResponse>

    /**
     * offerId is a String here, unlike the Int game ids, and the reply stays an untyped
     * JsonElement for the caller to inspect.
     */
    @PATCH("v2/kwikrewards/offers/{offerId}/fleet")
    fun setCoupon(@Path("offerId") offerId: String, @Body body: PatchCouponRequest): Call<JsonElement>

    @POST("v2/Notification/ContactUs/fleet")
    fun sendContactUsFeedback(@Body feedback: FeedbackRequest): Call<SuccessResponse>
}
