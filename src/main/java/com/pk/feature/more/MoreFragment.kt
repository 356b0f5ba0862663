/*
 * Builds a menu screen of option rows that open in-app screens, browser tabs or a game, with a
 * debounced click handler and analytics event on each. The toolbar loses its navigation and gets
 * an injected title view. In onViewCreated the rows are looked up first, then handlers are
 * attached. The scratchOff row starts with a handler that opens the location list. A successful
 * games load retargets that row to one game, or hides it when none qualifies.
 */
package com.pk.feature.more

import android.os.Bundle
import android.view.View
import com.synevo.ui.toolbar.PapyrusToolbar
import com.pk.R
import com.pk.feature.game.GameViewModel
import com.pk.feature.locations.LocationsFragment
import com.pk.feature.mainScreenWith4Tabs.MainActivity
import com.pk.shared.activity.CommonMainActivity
import com.pk.shared.analytics.Analytics
import com.pk.shared.extension.hide
import com.pk.shared.extension.show
import com.pk.shared.genericFragments.BaseToolbarFragment
import com.pk.shared.repository.games.GameType
import com.pk.shared.repository.games.GamesRepository
import com.pk.shared.retrofit.apiHandling.Status
import com.pk.shared.util.ChromeTabUtil
import com.pk.shared.util.DebouncingClickListenerUtil
import com.pk.shared.view.ViewMoreOption
import com.pk.shared.view.toolbar.ToolbarTitle
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MoreFragment : BaseToolbarFragment() {
    private val gameViewModel: GameViewModel by viewModel()
    private val gamesRepository : GamesRepository by inject()
    /**
     * These rows are assigned only in onViewCreated, so reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mobileOrdering: ViewMoreOption
    lateinit var scratchOff: ViewMoreOption
    lateinit var bonus: ViewMoreOption
    lateinit var settings: ViewMoreOption
    lateinit var careers: ViewMoreOption
    lateinit var specials: ViewMoreOption

    override fun getLayoutRes(): Int = R.layout.fragment_more

    /**
     * Removes navigation so the screen shows no back control, then inflates the title layout into
     * the toolbar and sets its text.
     */
    override fun configureToolbar(toolbar: PapyrusToolbar) {
        toolbar.apply {
            removeNavigation()
            ToolbarTitle(
                toolbar.injectCustom(
                    R.layout.toolbar_title,
                    false
                )
            ).setTitle(R.string.more_title)
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mobileOrdering = requireView().findViewById(R.id.mobile_ordering)
        scratchOff = requireView().findViewById(R.id.scratchOff)
        bonus = requireView().findViewById(R.id.bonus)
        specials = requireView().findViewById(R.id.specials)
        careers = requireView().findViewById(R.id.careers)
        settings = requireView().findViewById(R.id.settings)

        // Spread into addContentToBackstack so the locations list and settings both fade in and
        // out.
        val animations: IntArray = intArrayOf(android.R.anim.fade_in, android.R.anim.fade_out)
        
        DebouncingClickListenerUtil.on(mobileOrdering) {
            Analytics.trackMobileOrderMoreMenu()

            (activity as? MainActivity)?.openMobileOrdering()
        }

        // Only a SUCCESSFUL status touches scratchOff; any other status leaves the row and its
        // current handler as they are.
        gameViewModel.getGames().observe(viewLifecycleOwner) {
            if(it.responseType == Status.SUCCESSFUL) {
                // Reads the repository's cached list, not the emitted value. For games [BREWERS,
                // PULL_TAB, SCRATCH_OFF] the PULL_TAB game is chosen. A null list, an empty list
                // or no match hides the row.
                gamesRepository.games?.firstOrNull { game -> game.gameType != GameType.BREWERS && game.gameType != GameType.SWEEPSTAKES }?.let { game->
                    scratchOff.setTitle(game.name)
                    scratchOff.show()
                    scratchOff.setImageUrl(game.moreImage)

                    DebouncingClickListenerUtil.on(scratchOff) {
                        (activity as? CommonMainActivity)?.openGame(game)

                        // The analytics event is sent after the game is opened, and types without
                        // an event send nothing.
                        when(game.gameType){
                            GameType.SCRATCH_OFF -> Analytics.trackScratchGameMoreMenuClick()
                            GameType.SWEEPSTAKES -> Analytics.trackSweepstakesGameMoreMenuClick()
                            GameType.PULL_TAB -> Analytics.trackPullTabMoreMenuClick()
                            else -> {}
                        }
                    }
                    // Makes let yield a non-null value so the elvis branch runs only when no game
                    // matched.
                    Unit
                } ?: run {
                    scratchOff.hide()
                }

            }
        }
        
        // Opens the location list until the games have loaded and replace this listener
        DebouncingClickListenerUtil.on(scratchOff) {
            addContentToBackstack(LocationsFragment.newInstanceToListView(), *animations)
        }

        DebouncingClickListenerUtil.on(bonus) {
            // When the fragment has no context, neither the tab nor the analytics event fires.
            context?.let {
                ChromeTabUtil.openUrl(
                    it,
                    "https://www.store.example/savings/fuel-discounts"
                )
                Analytics.trackFuelDiscountMoreMenuClick()
            }
        }

        DebouncingClickListenerUtil.on(careers) {
            context?.let { context ->
                ChromeTabUtil.openUrl(
                    context,
                    getString(R.string.careers_url)
                )
            }

            // Tracked even when no context was available and nothing opened, unlike the bonus row.
            Analytics.trackCareersMoreMenuClick()
        }

        DebouncingClickListenerUtil.on(specials) {
            context?.let { context ->
                ChromeTabUtil.openUrl(
                    context,
                    getString(R.string.specials_url)
                )
            }

            Analytics.trackSpecialsMoreMenuClick()
        }

        DebouncingClickListenerUtil.on(settings) {
            addContentToBackstack(SettingsFragment(), *animations)
        }
    }

    companion object {
        fun newInstance(): MoreFragment {
            return MoreFragment()
        }
    }
}
