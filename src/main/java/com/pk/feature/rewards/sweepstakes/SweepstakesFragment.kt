/*
 * Shows sweepstakes in a reward tab: the base fragment gets a lazily built view model and the
 * sweepstakes adapter, and each list passed to dataLoaded replaces the adapter's rows.
 */
package com.pk.feature.rewards.sweepstakes

import androidx.lifecycle.ViewModelProvider

class SweepstakesFragment: com.pk.feature.rewards.BaseRewardTabFragment<com.pk.feature.rewards.SweepstakesViewModel, java.util.ArrayList<com.pk.shared.models.sweeptakes.Sweepstakes>, com.pk.feature.rewards.sweepstakes.SweepstakesAdapter>() {
    /**
     * Created on first access from this fragment's ViewModelProvider with its factory, so the same
     * instance is reused across configuration changes.
     */
    override var viewModel: Lazy<out com.pk.feature.rewards.SweepstakesViewModel> = lazy { ViewModelProvider(this, com.pk.feature.rewards.SweepstakesViewModelFactory()).get(
        com.pk.feature.rewards.SweepstakesViewModel::class.java) }
    override var recyclerViewAdapter: com.pk.feature.rewards.sweepstakes.SweepstakesAdapter = com.pk.feature.rewards.sweepstakes.SweepstakesAdapter()

    override fun dataLoaded(data: java.util.ArrayList<com.pk.shared.models.sweeptakes.Sweepstakes>) {
        recyclerViewAdapter.setSweepstakes(data)
    }

    override fun onResume() {
        super.onResume()
        // Requests a new layout pass of the root view each time the fragment resumes; when the
        // view is null, the safe call skips it.
        view?.requestLayout()
    }
}
