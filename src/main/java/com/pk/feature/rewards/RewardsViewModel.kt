/*
 * Exposes the rewards stream as LiveData, plus a direct read of the cached point total.
 */
package com.pk.feature.rewards

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.pk.shared.model.FleetFuelRewards
import com.pk.shared.repository.RewardsRepository
import com.pk.shared.retrofit.apiHandling.Data

@StabilityInferred(parameters = 0)
class RewardsViewModel : ViewModel() {

    fun get(refresh: Boolean = false): LiveData<Data<FleetFuelRewards>> {
        return RewardsRepository.get(refresh)
    }

    /**
     * Reads the repository's cached value, not LiveData. It is null until rewards are loaded or if
     * any link in the chain is null.
     */
    fun getEntries(): Int? = RewardsRepository.rewards?.rewards?.points
}
