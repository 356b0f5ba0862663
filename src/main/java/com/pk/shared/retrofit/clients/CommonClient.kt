/*
 * Declares the Retrofit endpoints for registration, loyalty cards, account cards and payments,
 * store locations, games and vouchers, challenges, notification preferences, MFA settings, phone
 * verification and debit or credit applications. Each method returns an unexecuted Call. Callers
 * either enqueue it with a callback such as LegacyApiCallback or IDSCallback, or run it through
 * their synchronously helpers. Paths are relative and resolve against the base URL of the Retrofit
 * instance that creates the client. Several methods default accountType to the lowercased
 * BuildConfig.APP_TYPE, and Kotlin fills that default in at the call site, so Retrofit always
 * receives a concrete value.
 */
package com.pk.shared.retrofit.clients

import androidx.annotation.Keep
import com.pk.BuildConfig
import com.pk.feature.locations.Amenities
import com.pk.feature.mfa.MFASettings
import com.pk.feature.preferences.Preference
import com.pk.feature.rewards.brewers.ExchangeVoucherBodyRequest
import com.pk.feature.rewards.brewers.GameVoucherMarkAsUsedModel
import com.pk.feature.scan_tab.BarcodeResponse
import com.pk.shared.models.EnvironmentResponse
import com.pk.shared.models.KwikTripLocation
import com.pk.shared.models.LinkLoyaltyCard
import com.pk.shared.models.LoyaltyCard
import com.pk.shared.models.RegisterModelRequest
import com.pk.shared.models.RegisterModelResponse
import com.pk.shared.models.SalesForceEvent
import com.pk.shared.models.SuccessResponse
import com.pk.shared.models.UpdatePassword
import com.pk.shared.models.ValidateCardRequestModel
import com.pk.shared.models.ValidateCardResponse
import com.pk.shared.models.account.AccountCards
import com.pk.shared.models.account.AccountOverview
import com.pk.shared.models.account.Payment
import com.pk.shared.models.account.PaymentConfirmation
import com.pk.shared.models.account.PaymentMethods
import com.pk.shared.models.account.RecurringPayment
import com.pk.shared.models.account.SaveRecurringPayment
import com.pk.shared.models.account.SaveRecurringPaymentResponse
import com.pk.shared.models.account.Transactions
import com.pk.shared.models.rewards.VisitRewards
import com.pk.shared.repository.challengeTracker.Challenge
import com.pk.shared.repository.challengeTracker.ChallengeTrackerStartRequest
import com.pk.shared.repository.games.BrewerVoucher
import com.pk.shared.repository.games.EnterGameSweepstakeRequest
import com.pk.shared.repository.games.SweepstakesGameDetails
import com.pk.shared.retrofit.clients.plusDebitAndCredit.ApplicantVerificationResponse
import com.pk.shared.retrofit.clients.plusDebitAndCredit.CreditApplyRequest
import com.pk.shared.retrofit.clients.plusDebitAndCredit.CreditCheckRequest
import com.pk.shared.retrofit.clients.plusDebitAndCredit.CreditCheckResponse
import com.pk.shared.retrofit.clients.plusDebitAndCredit.DebitApplyRequest
import com.pk.shared.retrofit.clients.plusDebitAndCredit.VerificationExamRequest
import com.pk.shared.retrofit.model.VerifyPhoneRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import java.util.Locale

@Keep
interface CommonClient {

    /**
     * Only this endpoint declares the x-api-version: 2 header; no other method here adds any
     * header.
     */
    @Headers(value = ["x-api-version: 2"])
    @POST("v2/kwikrewards/register")
    fun registerUser(@Body requestModel: RegisterModelRequest): Call<RegisterModelResponse>

    @POST("v2/kwikrewards/register/validatecard")
    fun validateCard(@Body requestModel: ValidateCardRequestModel): Call<ValidateCardResponse>

    @POST("v2/kwikrewards/register/validatecard/fleet")
    fun validateFleetCard(@Body requestModel: ValidateCardRequestModel): Call<ValidateCardResponse>

    @POST("v2/kwikrewards/cards")
    fun linkNewLoyaltyCard(@Body requestModel: LinkLoyaltyCard): Call<LoyaltyCard>

    /**
     * Kotlin's String.lowercase() is locale-independent, so it gives the same result as the
     * lowercase(Locale.ROOT) used further down. For example, an APP_TYPE of ABC becomes abc in the
     * path.
     */
    @GET("v2/KwikRewards/barcode/{accountType}")
    fun barcode(@Path("accountType") accountType: String = BuildConfig.APP_TYPE.lowercase()): Call<BarcodeResponse>

    /**
     * Retrofit percent-encodes path values, so an accountId containing a space or other reserved
     * character is sent escaped rather than raw.
     */
    @GET("v2/kwikcard/accounts/{id}")
    fun getAccountOverview(@Path("id") accountId: String): Call<AccountOverview>

    @GET("v2/kwikcard/accounts/{id}/cards")
    fun getAccountCards(@Path("id") accountId: String): Call<AccountCards>

    @GET("v2/kwikcard/accounts/{id}/transactions/export")
    fun getTransactions(@Path("id") accountId: String): Call<Transactions>

    @GET("v2/kwikcard/accounts/{id}/paymentmethods")
    fun getPaymentMethods(@Path("id") accountId: String): Call<PaymentMethods>

    @GET("v2/kwikcard/accounts/{id}/recurringpayment")
    fun getRecurringPayment(@Path("id") accountId: String): Call<RecurringPayment>

    /**
     * Save and cancel both return SaveRecurringPaymentResponse; cancel sends DELETE on the primary
     * recurring payment with no body.
     */
    @PUT("v2/kwikcard/accounts/{id}/recurringpayment")
    fun saveRecurringPayment(
        @Path("id") accountId: String,
        @Body recurringPayment: SaveRecurringPayment
    ): Call<SaveRecurringPaymentResponse>

    @DELETE("v2/kwikcard/accounts/{id}/recurringpayment/primary")
    fun cancelRecurringPayment(@Path("id") accountId: String): Call<SaveRecurringPaymentResponse>

    @POST("v2/kwikcard/accounts/{id}/payments")
    fun schedulePayment(@Path("id") accountId: String, @Body payment: Payment): Call<PaymentConfirmation>

    /**
     * offerId is an Int here, while the location and account endpoints take String ids; both are
     * substituted into the path as text.
     */
    @GET("v2/GameVoucher/userVouchers/{offerId}/{accountType}")
    fun getBrewerVouchers(
        @Path("offerId") offerId: Int,
        @Path("accountType") accountType: String = BuildConfig.APP_TYPE.lowercase()
    ): Call<List<BrewerVoucher>>

    /**
     * Call<Void> discards the response body, so only success or failure and the status code reach
     * the callback.
     */
    @PATCH("v2/GameVoucher/redeem/{accountType}")
    fun exchangeVouchers(
        @Body body: ExchangeVoucherBodyRequest,
        @Path("accountType") accountType: String = BuildConfig.APP_TYPE.lowercase()
    ): Call<Void>

    @GET("v2/location/store/information/{locationId}")
    fun getLocationDetails(@Path("locationId") locationId: String): Call<KwikTripLocation.Store>

    /**
     * Retrofit leaves out a null query value and repeats a list once per element. For example,
     * maxDistance = null with amenities = [1, 4] yields amenities=1&amenities=4 plus latitude,
     * longitude and limit, with no maxDistance.
     */
    @GET("v2/stores/nearby")
    fun getNearByLocations(
        @Query(value = "latitude") latitude: Double,
        @Query(value = "longitude") longitude: Double,
        @Query("maxDistance") maxDistance: Int?,
        @Query("amenities") amenities: List<Int>?,
        @Query("limit") limit: Int
    ): Call<KwikTripLocation>

    @GET("v2/stores/attributes")
    fun amenities(): Call<Amenities>

    @PUT("v2/account/user/password")
    fun updatePassword(@Body requestModel: UpdatePassword): Call<SuccessResponse>

    @GET("v2/KwikRewards/Offers/Games/{offerId}/Sweepstakes/{accountType}")
    fun getSweepstakeGameDetails(
        @Path("offerId") id: Int,
        @Path("accountType") accountType: String = BuildConfig.APP_TYPE.lowercase(Locale.ROOT)
    ): Call<SweepstakesGameDetails>

    /**
     * The defaulted accountType comes before the body, so Kotlin callers must pass body as a named
     * argument to keep the default. The challenge endpoints send accountType as a query parameter,
     * while the game endpoints put it in the path.
     */
    @PATCH("v2/KwikRewards/Challenge/Complete")
    fun completeChallengeViewed(
        @Query("accountType") accountType: String = BuildConfig.APP_TYPE.lowercase(Locale.ROOT),
        @Body body: ChallengeTrackerStartRequest
    ): Call<Void>

    @POST("v2/KwikRewards/challenge/start")
    fun startChallenge(
        @Query("accountType") accountType: String = BuildConfig.APP_TYPE.lowercase(Locale.ROOT),
        @Body body: ChallengeTrackerStartRequest
    ): Call<Challenge>

    /**
     * Both offerId and accountType go into the path, and the body carries the sweepstakes entry.
     */
    @POST("v2/KwikRewards/Offers/Games/{offerId}/EnterSweepstakes/{accountType}")
    fun enterGameSweepstakes(
        @Path("offerId") id: Int,
        @Path("accountType") accountType: String = BuildConfig.APP_TYPE.lowercase(Locale.ROOT),
        @Body body: EnterGameSweepstakeRequest
    ): Call<Void>

    @POST("v2/KwikRewards/Offers/Games/{offerId}/dismissBanner/{accountType}")
    fun dismissGameBanner(
        @Path("offerId") offerId: Int,
        @Path("accountType") accountType: String = BuildConfig.APP_TYPE.lowercase(Locale.ROOT)
    ): Call<Void>

    @GET("v2/KwikRewards/challenge")
    fun challenges(
        @Query("accountType") accountType: String = BuildConfig.APP_TYPE.lowercase(Locale.ROOT)
    ): Call<ArrayList<Challenge>>

    /**
     * Posts a single event and reads nothing back.
     */
    @POST("v2/SalesForce/EventType")
    fun postSalesforceEvent(@Body event: SalesForceEvent):  Call<Void>

    @GET("v2/kwikrewards/visitrewards")
    fun visitRewards(): Call<VisitRewards>

    @PATCH("v2/GameVoucher/use")
    fun updateVoucher(@Body body: GameVoucherMarkAsUsedModel) : Call<Void>

    @GET("v2/environment/version/loyaltyClientSide")
    fun environment(): Call<EnvironmentResponse>

    /**
     * The same path serves GET to read the enrolled list and POST to update one Preference at a
     * time.
     */
    @GET("v2/Notification/EnrolledNotificationsPreferences")
    fun preferences() : Call<ArrayList<Preference>>

    @POST("v2/Notification/EnrolledNotificationsPreferences")
    fun updatePreferences(@Body preference: Preference) : Call<Void>

    @GET("v2/account/user/mfa")
    fun getMFASettings(): Call<MFASettings>

    @POST("v2/account/user/phone/verify")
    fun verifyPhoneNumber(@Body verifyPhoneRequest: VerifyPhoneRequest): Call<SuccessResponse>

    @POST("v2/account/user/phone/resendcode")
    fun resendCode(): Call<SuccessResponse>

    /**
     * The number goes in the URL path rather than in a body, and no body is sent.
     */
    @POST("v2/account/user/phone/{phoneNumber}")
    fun changePhoneNumber(@Path("phoneNumber") phoneNumber: String): Call<Void>

    @POST("v2/kwikcard/RunCreditCheck")
    fun creditCheck(@Body request: CreditCheckRequest): Call<CreditCheckResponse>

    /**
     * registerCredit, registerDebit, resendPin and verificationExam all return
     * ApplicantVerificationResponse; the last two are keyed by an application id in the path.
     */
    @POST("v2/kwikcard/registercredit")
    fun registerCredit(@Body request: CreditApplyRequest): Call<ApplicantVerificationResponse>

    @POST("v2/kwikcard/registerdebit/verification")
    fun registerDebit(@Body request: DebitApplyRequest): Call<ApplicantVerificationResponse>

    @POST("v2/kwikcard/verification/resendpin/{applicationId}")
    fun resendPin(@Path("applicationId") applicationId: String): Call<ApplicantVerificationResponse>

    @POST("v2/kwikcard/verificationexam/{applicationID}")
    fun verificationExam(
        @Path("applicationID") applicationID: String,
        @Body request: VerificationExamRequest
    ): Call<ApplicantVerificationResponse>
}
