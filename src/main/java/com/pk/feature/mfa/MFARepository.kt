/*
 * Wraps the MFA endpoints of the common Retrofit API. Each method builds a call and enqueues it
 * with a handler, so results arrive later through that handler's callbacks. getApi loads the MFA
 * settings for BaseRepository using its own handler.
 */
package com.pk.feature.mfa

import com.pk.shared.models.SuccessResponse
import com.pk.shared.repository.BaseRepository
import com.pk.shared.retrofit.RetrofitSetupInitializer
import com.pk.shared.retrofit.apiHandling.APIHandler
import com.pk.shared.retrofit.model.VerifyPhoneRequest

object MFARepository : BaseRepository<MFASettings>() {

    fun changePhoneNumber(phoneNumber: String, handler: APIHandler<Void>) {
        val api = RetrofitSetupInitializer.common()
        val call = api.changePhoneNumber(phoneNumber)
        call.enqueue(handler)
    }

    fun verifyPhoneNumber(request: VerifyPhoneRequest, handler: APIHandler<SuccessResponse>) {
        val api = RetrofitSetupInitializer.common()
        val call = api.verifyPhoneNumber(request)
        call.enqueue(handler)
    }

    override fun getApi() {
        val api = RetrofitSetupInitializer.common()
        val call = api.getMFASettings()
        call.enqueue(handler)
    }

    /**
     * Asks the server to send a new code. The activity clears its input when this succeeds.
     */
    fun resendCode(handler: APIHandler<SuccessResponse>) {
        val api = RetrofitSetupInitializer.common()
        val call = api.resendCode()
        call.enqueue(handler)
    }
}
