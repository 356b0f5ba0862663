/*
 * Shows the host's sweepstake games in a list, switching one layout between three states: the
 * list, an empty state and a no-internet view. onViewCreated finds the three views, hides the list
 * and the no-internet view, then starts loadGames. loadGames asks the view model for fresh games,
 * drops pull-tab and scratch-off games, and asks the repository for the details of each remaining
 * game. Each detail result is added to the adapter and the rows are re-sorted. The host activity's
 * refresh spinner is turned on when loading starts and turned off on each way out of it.
 */
package com.pk.feature.rewards.punchcards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pk.R
import com.pk.feature.game.GameViewModel
import com.pk.shared.activity.CommonMainActivity
import com.pk.shared.extension.hide
import com.pk.shared.extension.observeOnce
import com.pk.shared.extension.show
import com.pk.shared.repository.games.GameType
import com.pk.shared.repository.games.GamesRepository
import com.pk.shared.retrofit.apiHandling.hasError
import com.pk.shared.retrofit.apiHandling.isSuccess
import com.pk.shared.view.NoInternetView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * With a null activity, every spinner update and every call through mainActivity is skipped.
 */
class FanZoneFragment(
    val mainActivity: CommonMainActivity? = null,
) : Fragment() {
    private val viewModel: GameViewModel by viewModel()
    private val gamesRepository: GamesRepository by inject()
    /**
     * The adapter is built once per fragment instance, so its items outlive view recreation;
     * loadGames clears them on each successful response.
     */
    private val fanZoneAdapter = FanZoneAdapter(mainActivity)

    var recyclerView: RecyclerView? = null
    var noGamesReturnedLayout: LinearLayout? = null
    var noInternetView: NoInternetView? = null

    /**
     * Called when the game list request fails, or when every detail request fails; the retry
     * restarts the whole load.
     */
    fun hasError() {
        recyclerView?.hide()
        noGamesReturnedLayout?.hide()
        noInternetView?.show()
        // Retry requests fresh games again and observes the new result.
        noInternetView?.showNoInternet(callback = object : NoInternetView.Callback {
            override fun retry() {
                loadGames()
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_recycler_view_3states, container, false)
    }

    override fun onResume() {
        super.onResume()
        view?.requestLayout()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.recyclerView)
        noInternetView = view.findViewById(R.id.no_internet)
        noGamesReturnedLayout = view.findViewById(R.id.empty_state)
        // The list stays hidden until a successful list response shows it.
        noInternetView?.hide()

        recyclerView?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = fanZoneAdapter
            it.isNestedScrollingEnabled = false
            it.hide()
        }

        loadGames()
    }

    private fun loadGames() {
        mainActivity?.swipeRefreshLayout?.isRefreshing = true
        // Passing refresh = true asks for fresh data, so a retry does not reuse the failed result.
        viewModel.getGames(refresh = true).observeOnce(viewLifecycleOwner) { games ->
            if (games.isSuccess()) {
                // Clearing first keeps a reload or retry from duplicating rows, because details
                // are appended one by one below.
                fanZoneAdapter.items.clear()
                fanZoneAdapter.notifyDataSetChanged()
                // An empty list shows the empty state. A null list goes to the else branch, where
                // the let block is skipped.
                if (games.data?.isEmpty() == true) {
                    mainActivity?.swipeRefreshLayout?.isRefreshing = false
                    noGamesReturnedLayout?.show()
                } else {
                    noGamesReturnedLayout?.hide()
                    games.data?.let {
                        // For games typed [PULL_TAB, BREWERS, SCRATCH_OFF], only the BREWERS game
                        // remains.
                        val sweepstakeGames = it.filter { !(it.gameType == GameType.PULL_TAB || it.gameType == GameType.SCRATCH_OFF) }
                        // If every game was filtered out, the loop below runs zero times, so the
                        // spinner is turned off here.
                        if (sweepstakeGames.isEmpty()) {
                            mainActivity?.swipeRefreshLayout?.isRefreshing = false
                            noGamesReturnedLayout?.show()
                        }
                        // Failures are counted across the callbacks. For example, if 2 of 3 detail
                        // requests fail, the one success still fills the list, and the error view
                        // appears only if all 3 fail.
                        var failedCount = 0
                        sweepstakeGames.forEach { game ->
                            gamesRepository.getSweepstakesGameDetails(
                                game.id,
                                true,
                                {
                                    // change the game type to BREWERS if hasVouchers is true
                                    game.gameType = if (it.hasVouchers) GameType.BREWERS else game.gameType
                                    // Rows are added in the order the detail responses arrive, not
                                    // in list order.
                                    fanZoneAdapter.items.add(Pair(game, it))
                                    if (fanZoneAdapter.items.size > 1)
                                        // sortBy is stable, so games with the same type keep their
                                        // arrival order.
                                        fanZoneAdapter.items.sortBy { it.first.gameType }
                                    // The sort can move any row, so the whole list is refreshed.
                                    fanZoneAdapter.notifyDataSetChanged()
                                    mainActivity?.swipeRefreshLayout?.isRefreshing = false
                                },
                                {
                                    failedCount++
                                    if (failedCount == sweepstakeGames.size) {
                                        mainActivity?.swipeRefreshLayout?.isRefreshing = false
                                        hasError()
                                    }
                                }
                            )
                        }
                    }
                }

                // This runs as soon as the detail requests start, so the list is shown while it is
                // still empty and rows appear as details arrive.
                noInternetView?.hide()
                recyclerView?.show()
            } else if (games.hasError() != null) {
                mainActivity?.swipeRefreshLayout?.isRefreshing = false
                hasError()
            }
        }
    }
}
