/*
 * Fetches punch cards through Api and passes either the list inside the PunchCards response or the
 * failure to the handler callbacks from BaseRepository; a null response yields null.
 */
package com.pk.feature.rewards

import com.pk.shared.models.PunchCard
import com.pk.shared.models.PunchCards
import com.pk.shared.repository.BaseRepository
import com.pk.shared.retrofit.Api
import com.pk.shared.retrofit.apiHandling.APIHandler

object PunchCardsRepository : BaseRepository<ArrayList<PunchCard>>() {
    override fun getApi() {
        Api.get().getPunchCards().enqueue(APIHandler<PunchCards> {
            onSuccess {
                handler.doOnSuccess?.invoke(it?.punchCards)
            }
            onFailure {
                handler.doOnFailure?.invoke(it)
            }
        })
    }
}
