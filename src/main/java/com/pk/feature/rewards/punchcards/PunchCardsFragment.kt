/*
 * Shows punch cards in a reward tab: the base fragment gets a lazily built view model and an
 * adapter, and each list passed to dataLoaded is handed straight to that adapter.
 */
package com.pk.feature.rewards.punchcards

import androidx.lifecycle.ViewModelProvider

class PunchCardsFragment: com.pk.feature.rewards.BaseRewardTabFragment<com.pk.feature.rewards.PunchCardsViewModel, java.util.ArrayList<com.pk.shared.models.PunchCard>, com.pk.feature.rewards.punchcards.PunchCardsAdapter>() {
    /**
     * Built on first access and scoped to this fragment through the factory, so it survives
     * configuration changes instead of being recreated.
     */
    override var viewModel: Lazy<out com.pk.feature.rewards.PunchCardsViewModel> = lazy { ViewModelProvider(this, com.pk.feature.rewards.PunchCardsViewModelFactory()).get(
        com.pk.feature.rewards.PunchCardsViewModel::class.java) }
    override var recyclerViewAdapter: com.pk.feature.rewards.punchcards.PunchCardsAdapter = com.pk.feature.rewards.punchcards.PunchCardsAdapter()

    override fun dataLoaded(data: java.util.ArrayList<com.pk.shared.models.PunchCard>) {
        recyclerViewAdapter.setPunchCards(data)
    }

    override fun onResume() {
        super.onResume()
        // Asks for a fresh measure and layout of the root view on each resume; when there is no
        // view yet, nothing happens.
        view?.requestLayout()
    }
}
