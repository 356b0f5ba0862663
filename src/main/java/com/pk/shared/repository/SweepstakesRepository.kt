/*
 * Loads the sweepstakes list through the shared API and submits entries to a sweepstakes. A
 * fetched response is turned into a list in which every contest carries the response's
 * availableToUpdate flag, then passed to the inherited handler. A missing response or contest list
 * is passed on as null. After a successful entry, the list is requested again with get(true), and
 * the caller's handler runs only when that request reports back. Rewards are also requested again.
 */
package com.pk.shared.repository

import androidx.lifecycle.Observer
import com.pk.shared.extension.observeOnce
import com.pk.shared.models.sweeptakes.Sweepstakes
import com.pk.shared.models.sweeptakes.SweepstakesEntryRequest
import com.pk.shared.models.sweeptakes.SweepstakesEntryResponse
import com.pk.shared.models.sweeptakes.SweepstakesResponse
import com.pk.shared.retrofit.Api
import com.pk.shared.retrofit.apiHandling.APIHandler
import com.pk.shared.retrofit.apiHandling.Data

object SweepstakesRepository : BaseRepository<ArrayList<Sweepstakes>>() {

    override fun getApi() {
        Api.get().getSweepstakes().enqueue(APIHandler {
            onSuccess { response: SweepstakesResponse? ->
                val entries = response?.contests
                // Example: two contests with availableToUpdate true give a two-item list, both
                // with canUpdate true. An empty contests list gives an empty list, not null.
                val sweepstakes =
                    if (response != null && entries != null) ArrayList<Sweepstakes>()
                        .apply {
                            entries.forEach {
                                it.canUpdate = response.availableToUpdate
                                add(it)
                            }
                        } else null

                handler.doOnSuccess?.invoke(sweepstakes)
            }

            onFailure { handler.doOnFailure?.invoke(it) }
        })
    }

    fun enterSweepstakes(
        sweepstakesId: Int,
        amount: Int,
        handler: APIHandler<SweepstakesEntryResponse>
    ) {
        Api.get().enterSweepstakes(SweepstakesEntryRequest(sweepstakesId, amount))
            .enqueue(APIHandler {
                onSuccess { response ->
                    // Refresh the sweepstakes list before reporting the entry result
                    get(true).observeOnce(object : Observer<Data<ArrayList<Sweepstakes>>> {
                        override fun onChanged(result: Data<ArrayList<Sweepstakes>>) {
                            handler.doOnSuccess?.invoke(response)
                        }
                    })

                    RewardsRepository.get(true)
                }

                onFailure { handler.doOnFailure?.invoke(it) }
            })
    }
}
