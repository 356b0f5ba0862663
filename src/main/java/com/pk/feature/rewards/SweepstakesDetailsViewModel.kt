/*
 * View model for the sweepstakes details screen. It pairs the rewards data with the sweepstakes
 * list, and entries are passed straight to the repository.
 */
package com.pk.feature.rewards

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.pk.shared.model.FleetFuelRewards
import com.pk.shared.models.sweeptakes.Sweepstakes
import com.pk.shared.models.sweeptakes.SweepstakesEntryResponse
import com.pk.shared.repository.RewardsRepository
import com.pk.shared.repository.SweepstakesRepository
import com.pk.shared.retrofit.apiHandling.APIHandler
import com.pk.shared.retrofit.apiHandling.Data
import livedata.combine

@StabilityInferred(parameters = 0)
class SweepstakesDetailsViewModel : ViewModel() {

    fun enterSweepstakes(
        sweepstakesId: Int,
        entries: Int,
        handler: APIHandler<SweepstakesEntryResponse>
    ) {
        // Returns nothing; the outcome arrives only through the handler callback.
        SweepstakesRepository.enterSweepstakes(sweepstakesId, entries, handler)
    }

    /**
     * Both sources share the same refresh flag, so asking for a refresh reloads rewards as well as
     * sweepstakes.
     */
    fun get(refresh: Boolean = false): LiveData<Pair<Data<FleetFuelRewards>, Data<ArrayList<Sweepstakes>>>> =
        combine(
            RewardsRepository.get(refresh),
            SweepstakesRepository.get(refresh)
        )
}
