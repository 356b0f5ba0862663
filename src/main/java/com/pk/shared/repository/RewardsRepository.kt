/*
 * Fetches fleet fuel rewards and keeps the last successful result in a field that serves as a
 * cache. getRewards answers from that cache unless forced, and otherwise calls the API and reports
 * through its optional callbacks. getApi makes the same call but forwards the outcome to the base
 * handler. clear also empties the cache.
 */
package com.pk.shared.repository

import com.pk.shared.model.FleetFuelRewards
import com.pk.shared.models.Error
import com.pk.shared.retrofit.Api
import com.pk.shared.retrofit.apiHandling.APIHandler

object RewardsRepository : BaseRepository<FleetFuelRewards>() {
    var rewards: FleetFuelRewards? = null

    fun getRewards(force: Boolean = false, onResponse: ((FleetFuelRewards) -> Unit)? = null, onError: ((Error) -> Unit)? = null) {
        rewards?.let {
            if (!force) {
                // When a cached value exists and force is false, this returns without any network
                // call. A null onResponse yields Unit.
                return onResponse?.invoke(it) ?: Unit
            }
        }

        Api.get().getFleetFuelRewards().enqueue(APIHandler(configure = {
                                                                    onSuccess {
                                                                        rewards = it
                                                                        // The callback receives the value just stored.
                                                                        onResponse?.invoke(rewards!!)
                                                                    }

                                                                    onFailure {
                                                                        // A failure leaves any earlier cached value in
                                                                        // place.
                                                                        onError?.invoke(it)
                                                                    }
        }))
    }

    override fun getApi() {
        Api.get().getFleetFuelRewards().enqueue(APIHandler(configure = {
                                                                    onSuccess {
                                                                        rewards = it
                                                                        // The result is cached before forwarding, so later
                                                                        // unforced getRewards calls reuse it.
                                                                        handler.doOnSuccess?.invoke(it)
                                                                    }

                                                                    onFailure {
                                                                        handler.doOnFailure?.invoke(it)
                                                                    }
        }))
    }

    override fun clear() {
        super.clear()
        // Resetting the cache makes the next getRewards call hit the API even without force.
        rewards = null
    }
}
