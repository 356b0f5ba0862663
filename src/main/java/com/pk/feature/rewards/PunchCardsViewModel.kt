/*
 * Punch card tab view model that delegates get, with its refresh flag, directly to
 * PunchCardsRepository.
 */
package com.pk.feature.rewards

import androidx.lifecycle.LiveData
import com.pk.shared.models.PunchCard
import com.pk.shared.retrofit.apiHandling.Data

class PunchCardsViewModel : BaseRewardTabViewModel<ArrayList<PunchCard>>() {
    override fun get(refresh: Boolean): LiveData<Data<ArrayList<PunchCard>>> = PunchCardsRepository.get(refresh)
}
