/*
 * Holds the user's gift card list in the shared observable data and mirrors it in Prefs, so stored
 * cards can be shown while a fetch runs and after it fails. Adds wait for get(true) to settle
 * before reporting success. Deletes edit the loaded list locally and write the result to both
 * places.
 */
package com.pk.shared.repository

import com.pk.feature.gift_card.GiftCard
import com.pk.feature.gift_card.GiftCardAddRequest
import com.pk.shared.analytics.Analytics
import com.pk.shared.extension.observeOnce
import com.pk.shared.retrofit.Api
import com.pk.shared.retrofit.apiHandling.APIHandler
import com.pk.shared.retrofit.apiHandling.Data
import com.pk.shared.retrofit.apiHandling.Status
import com.pk.shared.retrofit.apiHandling.isLoading
import com.pk.shared.sharedPreferences.Prefs
import java.util.Calendar

object GiftCardsRepository : BaseRepository<Array<GiftCard>>() {

    override fun getApi() {
        // A cached list is published as LOADING first, so screens can show stored cards before the
        // network answers.
        Prefs.giftCards?.let { data.value = Data(Status.LOADING, it) }
        Api.get().getGiftCards().enqueue(APIHandler {
            onSuccess {
                // Every fetched card gets the time of this response, and the stamped array is what
                // Prefs caches.
                it?.forEach { it.updated = Calendar.getInstance().time }
                data.value = data.value?.copy(responseType = Status.SUCCESSFUL, data = it)
                Prefs.giftCards = it
                Analytics.setGiftCardCount(it?.size ?: 0)
            }
            // On failure the cached array, which may be null, is republished together with the
            // error.
            onFailure { data.value = Data(Status.ERROR, Prefs.giftCards, it) }
        })
    }

    fun add(cardNumber: String, pin: String, handler: APIHandler<GiftCard?>) {
        Api.get().addGiftCard(GiftCardAddRequest(cardNumber, pin)).enqueue(APIHandler {
            onSuccess { card ->
                // Report success only once the refreshed card list has finished loading
                get(true).observeOnce { if (!it.isLoading()) handler.doOnSuccess?.invoke(card) }
            }
            onFailure { handler.doOnFailure?.invoke(it) }
        })
    }

    fun delete(id: Int, handler: APIHandler<Void?>) {
        Api.get().deleteGiftCard(id).enqueue(APIHandler(handler) {
            onSuccess {
                Analytics.trackGiftCardRemoved()
                // The removed card is filtered out locally instead of refetched; if no list is
                // loaded, nothing is written.
                data.value?.data?.filter { it.id != id }?.toTypedArray()?.let {
                    Prefs.giftCards = it
                    data.value = data.value?.copy(data = it)
                    Analytics.setGiftCardCount(it.size)
                }
            }
        })
    }

    override fun clear() {
        super.clear()
        // Without this, the next getApi would republish the previous cached cards as LOADING.
        Prefs.giftCards = null
    }
}
