/*
 * Sweepstakes tab view model. It plugs the sweepstakes repository into the shared base rewards tab
 * model.
 */
package com.pk.feature.rewards

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import com.pk.shared.models.sweeptakes.Sweepstakes
import com.pk.shared.repository.SweepstakesRepository
import com.pk.shared.retrofit.apiHandling.Data

@StabilityInferred(parameters = 0)
class SweepstakesViewModel : BaseRewardTabViewModel<ArrayList<Sweepstakes>>() {

    /**
     * There is no default for refresh here, so callers must always pass it.
     */
    override fun get(refresh: Boolean): LiveData<Data<ArrayList<Sweepstakes>>> =
        SweepstakesRepository.get(refresh)
}
