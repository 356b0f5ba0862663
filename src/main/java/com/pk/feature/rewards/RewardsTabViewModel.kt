/*
 * View model for the rewards tab. It merges the rewards and fuel tier streams into one paired
 * LiveData, and reload forces refreshed fetches from four repositories.
 */
package com.pk.feature.rewards

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.pk.shared.model.FleetFuelRewards
import com.pk.shared.models.Tiers
import com.pk.shared.repository.FleetFuelLevelsRepository
import com.pk.shared.repository.RewardsRepository
import com.pk.shared.repository.SweepstakesRepository
import com.pk.shared.retrofit.apiHandling.Data
import livedata.combine

@StabilityInferred(parameters = 0)
class RewardsTabViewModel : ViewModel() {

    fun get(refresh: Boolean = false): LiveData<Pair<Data<FleetFuelRewards>, Data<Tiers>>> =
        combine(RewardsRepository.get(refresh), FleetFuelLevelsRepository.get(refresh))

    fun reload() {
        get(true)
        SweepstakesRepository.get(true)
        PunchCardsRepository.get(true)
    }
}
