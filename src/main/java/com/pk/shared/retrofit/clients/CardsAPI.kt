/*
 * Thin wrappers that build a CommonClient call and enqueue it with a LegacyApiCallback. Results
 * therefore arrive asynchronously on the given listener, and a 401 may log the user out instead of
 * reaching it.
 */
package com.pk.shared.retrofit.clients

import com.pk.shared.models.LinkLoyaltyCard
import com.pk.shared.models.LoyaltyCard
import com.pk.shared.models.ValidateCardRequestModel
import com.pk.shared.models.ValidateCardResponse
import com.pk.shared.retrofit.RetrofitSetupInitializer
import com.pk.shared.retrofit.callbacks.LegacyApiCallback

object CardsAPI {

    fun linkNewLoyaltyCard(
        card: LinkLoyaltyCard?,
        apiResponseInterface: LegacyApiCallback.ApiResponseInterface<LoyaltyCard>
    ) {
        val commonClient = RetrofitSetupInitializer.common()
        // The !! throws NullPointerException on a null card before any request is made;
        // validateCard does the same with requestModel.
        val call = commonClient.linkNewLoyaltyCard(card!!)
        call.enqueue(LegacyApiCallback(apiResponseInterface))
    }

    fun validateCard(
        requestModel: ValidateCardRequestModel?,
        callback: LegacyApiCallback.ApiResponseInterface<ValidateCardResponse>) {
        val validateCardClient = RetrofitSetupInitializer.common()
        val call = validateCardClient.validateCard(requestModel!!)
        call.enqueue(LegacyApiCallback(callback))
    }
}
