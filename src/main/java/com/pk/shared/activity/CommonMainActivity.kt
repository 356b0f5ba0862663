/*
 * Hosts the main screen: each bottom-nav item builds or reuses a tab fragment, records it in
 * `fragment` and returns it, so pull-to-refresh and the no-internet retry can call `Loadable.load`
 * on whichever tab was handed out last. Deep links come in two ways. A pending `AppState.deeplink`
 * at creation is passed to `DeeplinkRouter`, and this activity then finishes. Intent extras are
 * read by `handleDeepLinks` on resume and on a new intent, and are then dispatched through
 * `performDeeplink`. Subclasses supply the nav setup and mobile ordering, and the no-internet
 * methods share the `isApiReachable` flag.
 */
package com.pk.shared.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.synevo.ui.fragment.PapyrusFragment
import com.synevo.util.Res
import com.pk.R
import com.pk.feature.challengeTrackerDetails.ChallengeTrackerDetailsActivity
import com.pk.feature.game.GameDetailsFragment
import com.pk.feature.game.GameTermsFragment
import com.pk.feature.game.SweepstakesGameDetailsFragment
import com.pk.feature.locations.LocationsFragment
import com.pk.feature.main_screen.BaseActivity
import com.pk.feature.more.MoreFragment
import com.pk.feature.more.SettingsFragment
import com.pk.feature.offers.OffersFragment
import com.pk.feature.preferences.PreferencesActivity
import com.pk.feature.rewards.RewardsFragment
import com.pk.feature.rewards.brewers.GameDashboardPageFragment
import com.pk.feature.rewards.fanPoints.FanPointsFragment
import com.pk.feature.scan_tab.ScanFragment
import com.pk.initializers.SalesForceInitializer
import com.pk.shared.AppState
import com.pk.shared.CHANGE_VISIT_REWARD
import com.pk.shared.FAN_ZONE_TAB
import com.pk.shared.FUEL_DISCOUNTS
import com.pk.shared.INBOX
import com.pk.shared.LOCATIONS
import com.pk.shared.SWEEPSTAKES_TAB
import com.pk.shared.deeplinking.DeeplinkRouter
import com.pk.shared.dialogs.AlertDialog
import com.pk.shared.extension.AnimationExtension
import com.pk.shared.extension.logThis
import com.pk.shared.extension.observeOnce
import com.pk.shared.extension.pick
import com.pk.shared.models.LoyaltyCards
import com.pk.shared.repository.PreferencesRepository
import com.pk.shared.repository.UserRepository
import com.pk.shared.repository.challengeTracker.ChallengeTrackerRepository
import com.pk.shared.repository.games.GameList
import com.pk.shared.repository.games.GameType
import com.pk.shared.repository.games.GamesRepository
import com.pk.shared.repository.testableRepositories.NewOfferAcknowledgeRepository
import com.pk.shared.retrofit.apiHandling.Status
import com.pk.shared.retrofit.apiHandling.isSuccess
import com.pk.shared.services.Loadable
import com.pk.shared.sharedPreferences.Prefs
import com.pk.shared.util.ChromeTabUtil
import com.pk.shared.view.NoInternetView
import com.pk.shared.view.nav.BottomNav
import com.pk.shared.view.nav.NavContentItem
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import org.koin.android.ext.android.inject

abstract class CommonMainActivity : BaseActivity(), BottomNav.Callback {

    /**
     * Last fragment returned by a nav item's `newInstance`. It stays null until a tab has been
     * built, and the refresh listener and `retryLoadingFragment` act on it.
     */
    var fragment: PapyrusFragment? = null

    /**
     * Set to false by `showNoInternet` and by the Scan and More tabs through
     * `hideNoInternet(false)`. It is otherwise changed only through `setApiReachable`.
     */
    private var isApiReachable: Boolean = true

    /**
     * Views are looked up on first access and then cached, so the activity layout must already be
     * set when they are first read.
     */
    val bottomNav by lazy { findViewById<BottomNav>(R.id.bottom_nav) }
    val swipeRefreshLayout by lazy { findViewById<SwipeRefreshLayout>(R.id.swipe_refresh) }
    private val noInternetView by lazy { findViewById<NoInternetView>(R.id.no_internet) }

    /**
     * Each of these tab fragments is created once and returned every time its tab is chosen, so
     * its state outlives tab switches. In contrast, the Scan tab builds a new fragment on each
     * call.
     */
    val rewardsFragment by lazy { RewardsFragment() }
    val offersFragment by lazy { OffersFragment() }
    val moreFragment by lazy { MoreFragment.newInstance() }
    private val gamesRepository: GamesRepository by inject()
    private val acknowledgeRepository: NewOfferAcknowledgeRepository by inject()

    override fun getLayoutID() = R.layout.activity_main

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Clears any card number left from registration every time this screen is created.
        Prefs.registrationCardNumber = null

        setTitle(Res.string(R.string.app_name))

        setBottomNav()

        // Starts on the first tab, which is also where `onBackPressed` returns when there is
        // nothing to pop.
        bottomNav.setSelection(0)
        // The spinner is stopped at once. Only a tab fragment that implements `Loadable` reloads,
        // and any other fragment ignores the gesture.
        swipeRefreshLayout.setOnRefreshListener {
            swipeRefreshLayout.isRefreshing = false

            fragment?.also {
                (it as? Loadable)?.load()
            }
        }

        // check for a pending deeplink
        AppState.deeplink?.let { deeplink ->
            Uri.parse(deeplink)?.also { url ->
                url.toString().logThis()

                // clean up
                AppState.deeplink = null

                // The pending link is cleared first so it is routed only once. The router gets the
                // URL, this activity finishes, and transitions are zeroed both before and after
                // `finish` so neither animation plays.
                startActivity(Intent(this, DeeplinkRouter::class.java).setData(url))
                overridePendingTransition(0, 0)
                finish()
                overridePendingTransition(0, 0)
            }
        }

        // sms opt-in modal
        PreferencesRepository.triggerSMSOptInModal()
        // Runs right after the SMS opt-in trigger on every creation of this activity.
        SalesForceInitializer.showInAppMessages()

        // share the user's contact id with marketing cloud
        UserRepository.get().observeOnce(this) { response ->
            when (response.responseType) {
                // The contact id goes to Marketing Cloud only when it is non-empty; error and
                // loading responses are ignored.
                Status.SUCCESSFUL -> if (!response.data?.personContactId.isNullOrEmpty()) {
                    SFMCSdk.requestSdk { sdk ->
                        sdk.identity.setProfileId(response.data?.personContactId ?: "")
                    }
                }
                Status.ERROR -> Unit
                Status.LOADING -> Unit
            }
        }
    }

    /**
     * Re-runs deep-link handling when a new intent reaches this already-running activity.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleDeepLinks()
    }

    override fun onStart() {
        super.onStart()

        // The flag and bundle are removed before the dialog is shown, so a later `onStart` with
        // the same intent does not show the alert again. If the flag is set but no bundle is
        // present, nothing is shown.
        if (intent?.getBooleanExtra("showAlert", false) == true) {
            intent.removeExtra("showAlert")
            intent.getBundleExtra("alertConfiguration")?.let {
                intent.removeExtra("alertConfiguration")
                AlertDialog.Builder().preconfiguredBundle(it).show()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so any extras still on the intent are handled here.
        updateUser()
        handleDeepLinks()
    }

    private fun handleDeepLinks() {
        // A default of -1 means no tab was requested. For example, an extra of 1 selects the
        // Offers item, whose `viewId` is 1. All three extras are removed afterwards so the next
        // resume does not repeat the navigation.
        var index = intent.getIntExtra(EXTRA_SCREEN_SELECTION, -1)
        if (index >= 0)
            bottomNav.setSelection(index)

        performDeeplink(intent.getStringExtra(EXTRA_START_ACTION), intent.getStringExtra(WEB_VIEW_GENERIC))
        intent.removeExtra(EXTRA_SCREEN_SELECTION)
        intent.removeExtra(EXTRA_START_ACTION)
        intent.removeExtra(WEB_VIEW_GENERIC)
    }

    /**
     * Dispatches on `startAction`, and `webUrl` is used only by the generic web-view case. A null
     * or unmatched action does nothing, and subclasses may override this to add cases.
     */
    open fun performDeeplink(startAction: String?, webUrl: String?) {
        when(startAction) {
            SCRATCH_GAME -> {
                // Forces a refresh, then searches the repository's `games` list instead of the
                // emitted value. The first scratch-off or pull-tab game found is opened, and if
                // there is none, nothing happens.
                gamesRepository.get(true).observeOnce(this) { _ ->
                    (gamesRepository.games?.find {
                        it.gameType == GameType.SCRATCH_OFF || it.gameType == GameType.PULL_TAB
                    }).let {
                        it?.let { openGame(it) }
                    }
                }
            }
            SPECIALS -> {
                ChromeTabUtil.openUrl(this, Res.string(R.string.specials_url))
            }
            FUEL_DISCOUNTS -> {
                openFuelDiscounts()
            }
            WEB_VIEW_GENERIC -> {
                ChromeTabUtil.openUrl(this, webUrl)
            }
            MOBILE_ORDERING -> { openMobileOrdering() }
            SETTINGS -> {
                addContentToBackstack(
                    SettingsFragment(),
                    android.R.anim.fade_in,
                    android.R.anim.fade_out
                )
            }
            PREFERENCES -> openPreferences()
            CHALLENGE -> {
                // The loading indicator is dismissed as soon as the result arrives. On success,
                // the first challenge opens with its bottom section and analytics call enabled; on
                // failure or an empty list, nothing opens.
                showLoading()
                ChallengeTrackerRepository.get().observeOnce {
                    dismissLoading()
                    if (it.isSuccess()) {
                        it.data?.firstOrNull()?.also { challenge ->
                            ChallengeTrackerDetailsActivity.open(this, it.data!!.first(), showBottomSection = true, triggerViewAnalyticsCall = true)
                        }
                    }
                }
            }
            LOCATIONS -> {
                addContentToBackstack(
                    LocationsFragment(),
                    android.R.anim.fade_in,
                    android.R.anim.fade_out
                )
            }
            // These four actions are passed on unchanged to the rewards fragment, which handles
            // them itself.
            SWEEPSTAKES_TAB, FAN_ZONE_TAB, INBOX, CHANGE_VISIT_REWARD -> {
                rewardsFragment?.performDeeplink(startAction)
            }
            else -> {}
        }
    }

    abstract fun openMobileOrdering()

    /**
     * No-op by default; subclasses override it to react to loaded loyalty cards.
     */
    open fun onCardsReceived(cards: LoyaltyCards) {}

    @CallSuper
    fun updateUser() {}

    fun openPreferences() {
        // Each response first dismisses the loader. Success opens preferences, an error is shown,
        // and a loading status shows the loader again.
        showLoading()
        PreferencesRepository.get().observeOnce {
            dismissLoading()
            when (it.responseType) {
                Status.SUCCESSFUL -> startActivity(Intent(this, PreferencesActivity::class.java))
                Status.ERROR -> showError(it.error)
                Status.LOADING -> showLoading()
            }
        }
    }

    abstract fun setBottomNav()

    fun hideNetProgress() {
        swipeRefreshLayout.isRefreshing = false
    }

    /**
     * The check skips setting the flag when the spinner is already running.
     */
    fun showNetProgress() {
        if (!swipeRefreshLayout.isRefreshing) {
            swipeRefreshLayout.isRefreshing = true
        }
    }

    fun hideNoInternet(isApiReachable: Boolean) {
        // Stores the given reachability and fades the no-internet view out; the nav items pass
        // false here.
        this.isApiReachable = isApiReachable
        AnimationExtension.fadeOut(noInternetView, 0)
    }

    override fun loadContent(fragment: Fragment) {
        // Content is swapped only when the fragment differs, so choosing the current tab again
        // does not reload it.
        if (mCurrentFragment != fragment)
            setContent(fragment)
    }

    override fun onBackPressed() {
        val fragment = mCurrentFragment
        // Back pops normally when the current fragment's manager has stacked entries or the
        // rewards tab is showing. Otherwise it returns to the first tab; for example, on the
        // Offers tab with nothing pushed, back goes to tab 0 rather than leaving.
        val backStackSize = fragment?.fragmentManager?.backStackEntryCount ?: 0

        if (backStackSize > 0 || mCurrentFragment == rewardsFragment)
            super.onBackPressed()
        else
            bottomNav.setSelection(0)
    }

    fun setNewBadgeVisible(tabIndex: Int, isVisible: Boolean) {
        bottomNav.setNewBadgeVisibility(tabIndex, isVisible)
    }

    fun retryLoadingFragment() {
        // Shows the refresh spinner, then reloads the last fragment handed out by a nav item.
        showNetProgress()
        (fragment as Loadable).load()
    }


    fun openGame(game: GameList.Game) {
        // A game with unaccepted terms always opens its terms screen first, whatever its type.
        // Accepted games open the screen for their type, and other types open nothing. Every
        // screen slides in from the right with no exit animation.
        if (game.hasAcceptedTerms) {
            when(game.gameType) {
                GameType.SWEEPSTAKES -> addContentToBackstack(SweepstakesGameDetailsFragment.newInstance(game), R.anim.slide_in_right, 0)
                GameType.FAN_POINT_ENTRY_POINT -> addContentToBackstack(FanPointsFragment.newInstance(), R.anim.slide_in_right, 0)
                GameType.BREWERS -> addContentToBackstack(GameDashboardPageFragment.newInstance(game), R.anim.slide_in_right, 0)
                GameType.PULL_TAB, GameType.SCRATCH_OFF -> addContentToBackstack(GameDetailsFragment.newInstance(game), R.anim.slide_in_right, 0)
                else -> {}
            }
        } else {
            addContentToBackstack(GameTermsFragment.newInstance(game), R.anim.slide_in_right, 0)
        }
    }

    fun showBottomNav(state: Boolean) {
        bottomNav.visibility = ((state).pick(View.VISIBLE, View.GONE))
    }

    fun isApiReachable(): Boolean {
        return isApiReachable
    }

    fun setApiReachable(isApiReachable: Boolean) {
        this.isApiReachable = isApiReachable
    }

    fun showNoInternet(fragment: PapyrusFragment) {
        // Shows the no-internet view, stops the refresh spinner and marks the API unreachable.
        // Retry reloads the tab in `fragment` rather than the `fragment` argument.
        AnimationExtension.fadeIn(noInternetView)
        hideNetProgress()
        this.isApiReachable = false
        noInternetView.showNoInternet(object : NoInternetView.Callback {
            override fun retry() {
                retryLoadingFragment()
            }
        })
    }

    /**
     * Each nav item's `newInstance` also sets refresh availability and records the returned
     * fragment in `fragment`, which keeps that field on the tab that was built last. `viewId` is
     * the index that `setSelection` and the screen-selection extra refer to.
     */
    val RewardsNavItem = object : NavContentItem(
        title = Res.string(R.string.tab_rewards),
        viewId = 0,
        iconID = R.drawable.ic_rewards
    ) {
        override fun newInstance(): PapyrusFragment {
            swipeRefreshLayout.isEnabled = true
            fragment = rewardsFragment
            return rewardsFragment
        }
    }

    val OffersNavItem = object : NavContentItem(
        title = Res.string(R.string.tab_offers),
        viewId = 1,
        iconID = R.drawable.ic_coupons
    ) {
        override fun newInstance(): PapyrusFragment {
            swipeRefreshLayout.isEnabled = true
            fragment = offersFragment
            return offersFragment
        }
    }

    val BarcodeNavItem = object : NavContentItem(
        title = Res.string(R.string.scan),
        viewId = 2,
        iconID = R.drawable.ic_scan
    ) {
        override fun newInstance(): PapyrusFragment {
            // Choosing Scan hides the no-internet view and marks the API unreachable, then keeps
            // the new `ScanFragment` in `fragment`.
            hideNoInternet(false)
            swipeRefreshLayout.isEnabled = true
            return ScanFragment().also { fragment = it }
        }
    }

    val MoreNavItem = object : NavContentItem(
        title = Res.string(R.string.tab_more),
        viewId = 4,
        iconID = R.drawable.ic_more
    ) {
        override fun newInstance(): PapyrusFragment {
            hideNoInternet(false)
            // Pull-to-refresh is turned off only on the More tab.
            swipeRefreshLayout.isEnabled = false
            fragment = moreFragment
            return moreFragment
        }
    }
}
