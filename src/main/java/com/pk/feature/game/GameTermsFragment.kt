/*
 * Shows a game's terms screen and lets the user accept them. The game arrives as a Parcelable
 * argument, and the view model loads its terms. The adapter is filled with a header row, the
 * server's sections, a checkbox row, and either a play button or a spacer. Accepting calls the
 * repository and logs a per-type analytics event. It then pops this screen and pushes the next
 * screen chosen by game type. Build the fragment with newInstance: onCreate reads the game, and
 * onViewCreated force-unwraps its id.
 */
package com.pk.feature.game

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.synevo.ui.toolbar.PapyrusToolbar
import com.synevo.util.DialogCallbacks
import com.synevo.util.Res
import com.pk.R
import com.pk.feature.game.adapter.GameTermsAdapter
import com.pk.feature.rewards.brewers.GameDashboardPageFragment
import com.pk.shared.analytics.Analytics
import com.pk.shared.genericFragments.BaseToolbarFragment
import com.pk.shared.repository.games.GameList
import com.pk.shared.repository.games.GameTerms
import com.pk.shared.repository.games.GameType
import com.pk.shared.repository.games.GamesRepository
import com.pk.shared.repository.games.SectionType
import com.pk.shared.retrofit.apiHandling.Status
import com.pk.shared.util.ChromeTabUtil
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class GameTermsFragment : BaseToolbarFragment() {

    /**
     * Null until onCreate copies it from the arguments; every later read depends on that having
     * happened.
     */
    var game: GameList.Game? = null

    private val viewModel by viewModel<GameViewModel>()

    /**
     * Looks the view up on every access; requireView throws if called while the fragment has no
     * view.
     */
    val recycler: RecyclerView get() = requireView().findViewById(R.id.recycler)

    override fun configureToolbar(mToolbar: PapyrusToolbar) {
        super.configureToolbar(mToolbar)
        setTitle(Res.string(R.string.game_details))
        setWhiteNavBar()
    }

    companion object {

        /**
         * The "game" key must match the one read in onCreate.
         */
        fun newInstance(game: GameList.Game): GameTermsFragment {
            val fragment = GameTermsFragment()
            val bundle = Bundle()
            bundle.putParcelable("game", game)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Lazy, so it is first built in onViewCreated, after onCreate has set game; with no game or no
     * accent color the rows use black.
     */
    private val gameTermsAdapter by lazy { GameTermsAdapter(game?.accentColor ?: "#000000") }

    private val gamesRepository by inject<GamesRepository>()

    override fun getLayoutRes() = R.layout.game_terms

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Yields null when the arguments are missing or lack the "game" key.
        game = arguments?.getParcelable("game")
    }

    override fun onResume() {
        super.onResume()
        setWhiteNavBar()

        // Runs on every resume, so coming back to this screen logs the view event again.
        // Sweepstakes and brewers events also carry the game id.
        when (game?.gameType) {
            GameType.SCRATCH_OFF -> Analytics.trackScratchGameRulesView()
            GameType.PULL_TAB -> Analytics.trackPullTabRulesView()
            GameType.SWEEPSTAKES -> Analytics.trackSweepstakesGameRulesView(game?.id!!)
            GameType.BREWERS -> Analytics.trackVoucherGameRulesView(game?.id!!)
            else -> {}
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        recycler.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = gameTermsAdapter
        }

        // Observed with viewLifecycleOwner, so the observer is dropped when the view is destroyed.
        // The game must be present here or the id unwrap throws.
        viewModel.getGameTerms(true, game?.id!!).observe(
            viewLifecycleOwner
        ) {
            when (it.responseType) {
                Status.SUCCESSFUL -> {
                    dismissLoading()
                    it.data?.let { data ->
                        gameTermsAdapter.apply {
                            // Clearing first means a repeated successful emission rebuilds the
                            // list instead of appending duplicate rows.
                            clear()

                            // The header row falls back to the scratch_to_win string when the game
                            // has no name, and to an empty logo when there is no logo image.
                            addItem(
                                GameTerms.Section(
                                    game?.logoImage.orEmpty(),
                                    game?.name ?: Res.string(R.string.scratch_to_win),
                                    SectionType.HEADER
                                )
                            )

                            addItems(data.sections)

                            // When terms are already accepted the checkbox row is added checked
                            // but disabled, keeping the row layout the same for both states.
                            addItem(
                                GameTerms.Section(
                                    "",
                                    getString(R.string.game_terms_text),
                                    SectionType.CHECKBOX,
                                    isChecked = data.termsIsAccepted,
                                    isActive = !data.termsIsAccepted
                                )
                            )

                            // When termsIsAccepted is false, the list ends with an unchecked,
                            // active checkbox and a play now button. When it is true, it ends with
                            // a checked, disabled checkbox and an empty spacer row.
                            val buttonItem =
                                if (!data.termsIsAccepted) {
                                    GameTerms.Section(
                                        "",
                                        Res.string(R.string.play_now),
                                        SectionType.BUTTON
                                    )
                                } else {
                                    GameTerms.Section(
                                        "",
                                        "",
                                        SectionType.SPACE
                                    )
                                }

                            addItem(buttonItem)

                            // Registered on the adapter, so the row that triggers it is handled
                            // inside GameTermsAdapter. The accept request uses the offer id from
                            // the loaded terms, not the game id.
                            onClick = {
                                showLoading()
                                gamesRepository.acceptTerms(data.offerID, {
                                    when (game?.gameType) {
                                        GameType.SCRATCH_OFF -> Analytics.trackScratchGameRulesAccepted()
                                        GameType.PULL_TAB -> Analytics.trackPullTabRulesAccepted()
                                        GameType.SWEEPSTAKES -> Analytics.trackSweepstakesGameRulesAccepted(
                                            game?.id!!
                                        )
                                        GameType.BREWERS -> Analytics.trackVoucherGameRulesAccepted(
                                            game?.id!!
                                        )
                                        else -> {}
                                    }

                                    dismissLoading()

                                    // Popping this screen before pushing the next one means back
                                    // from the next screen skips the terms.
                                    fragmentManager?.popBackStack()

                                    // Sweepstakes games go to SweepstakesGameDetailsFragment and
                                    // brewers games go to GameDashboardPageFragment. Scratch off,
                                    // pull tab and any other type go to GameDetailsFragment.
                                    if (game?.gameType == GameType.SWEEPSTAKES) {
                                        addContentToBackstack(
                                            SweepstakesGameDetailsFragment.newInstance(game!!),
                                            R.anim.slide_in_left,
                                            R.anim.slide_off_right
                                        )
                                    } else if (game?.gameType == GameType.BREWERS) {
                                        addContentToBackstack(
                                            GameDashboardPageFragment.newInstance(game!!),
                                            R.anim.slide_in_left,
                                            R.anim.slide_off_right
                                        )
                                    } else {
                                        addContentToBackstack(
                                            GameDetailsFragment.newInstance(game!!),
                                            R.anim.slide_in_left,
                                            R.anim.slide_off_right
                                        )
                                    }
                                }, { error ->
                                    dismissLoading()
                                    // On a failed accept the spinner is hidden and the user stays
                                    // on the terms screen.
                                    showError(error)
                                }
                                )
                            }

                            // Opens the rules link from the loaded terms in a browser tab.
                            onTermsClick = {
                                ChromeTabUtil.openUrl(requireContext(), data.rulesLink)
                            }
                        }
                    }
                }
                // A failed load leaves nothing to show, so both cancelling and confirming the
                // error dialog leave the screen.
                Status.ERROR -> {
                    dismissLoading()
                    showError(it.error, object : DialogCallbacks() {
                        override fun onCancel() {
                            backPress()
                        }

                        override fun onPositive() {
                            backPress()
                        }
                    })
                }
                // The spinner shown here is hidden by the successful or error branch.
                Status.LOADING -> showLoading()
                else -> {}
            }
        }
    }
}
