/*
 * Fetches the user's loyalty cards and treats the first card's number as the loyalty id. That id
 * is stored in Prefs and passed to analytics and to the SalesForce and Melvalor initializers
 * before the card list is handed on.
 */
package com.pk.shared.repository

import com.pk.initializers.InitialCard_ID
import com.pk.initializers.MelvalorInitializer
import com.pk.initializers.SalesForceInitializer
import com.pk.shared.analytics.Analytics
import com.pk.shared.extension.observeOnce
import com.pk.shared.models.LinkLoyaltyCard
import com.pk.shared.models.LoyaltyCard
import com.pk.shared.retrofit.Api
import com.pk.shared.retrofit.RetrofitSetupInitializer
import com.pk.shared.retrofit.apiHandling.APIHandler
import com.pk.shared.retrofit.apiHandling.Status
import com.pk.shared.sharedPreferences.Prefs
import java.util.ArrayList

object LoyaltyCardsRepository : BaseRepository<ArrayList<LoyaltyCard>>() {

    override fun getApi() {
        Api.get().getLoyaltyCards().enqueue(APIHandler {
            onSuccess {
                it?.cards?.firstOrNull()?.cardNumber?.let {
                    Prefs.loyaltyId = it
                    Analytics.setLoyaltyID(it)
                    // Inside this lambda, it is the user data; the contact key is set only when
                    // that load succeeds with a non-empty personContactId.
                    UserRepository.get().observeOnce {
                        when (it.responseType) {
                            Status.SUCCESSFUL -> {
                                if (it.data?.personContactId.isNullOrEmpty().not()) SalesForceInitializer.setContactKey(it.data?.personContactId)
                            }
                            else -> {}
                        }
                    }

                    // Here it is the card number again, not the user data.
                    SalesForceInitializer.setAttribute(Pair(InitialCard_ID, it))
                    MelvalorInitializer.setUserId(it)
                }

                // The list is passed on even when it is empty or null, and in that case none of
                // the id steps above ran.
                handler.doOnSuccess?.invoke(it?.cards)
            }
            onFailure { handler.doOnFailure?.invoke(it) }
        })
    }

    override fun clear() {
        super.clear()
        Prefs.loyaltyId = null
    }

    fun add(number: String, apiHandler: APIHandler<LoyaltyCard?>) {
        // This call goes through RetrofitSetupInitializer rather than Api, and it refreshes
        // neither the stored list nor the loyalty id.
        RetrofitSetupInitializer.common().linkNewLoyaltyCard(LinkLoyaltyCard(number)).enqueue(apiHandler)
    }
}
