/*
 * Shows the rewards screen: a header with points, gallon-tier progress and drink and shower
 * credits, above a three-page pager for sweepstakes, punch cards and fan zone that is driven by
 * custom tab views. onViewCreated binds every view and subscribes to user, challenge-tracker and
 * rewards data; the rewards result drives the loading state, the header content and the scroll
 * view's first fade-in. Tab notification indicators are revealed from the unacknowledged-offers
 * request and cleared, with an acknowledgement request, when the user scrolls the open page or
 * leaves a tab. load() refreshes data, onResume fetches games to show or hide a tooltip, and
 * performDeeplink switches tabs or opens the inbox once the pager is laid out.
 */
package com.pk.feature.rewards

import android.graphics.Color
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.synevo.ui.toolbar.PapyrusToolbar
import com.synevo.ui.view.PapyrusTextView
import com.synevo.util.Res
import com.pk.R
import com.pk.feature.mainScreenWith4Tabs.MainActivity
import com.pk.initializers.SalesForceInitializer
import com.pk.shared.activity.CommonMainActivity
import com.pk.shared.analytics.Analytics
import com.pk.shared.extension.AnimationExtension
import com.pk.shared.extension.fadeIn
import com.pk.shared.extension.hide
import com.pk.shared.extension.isHidden
import com.pk.shared.extension.observeOnce
import com.pk.shared.extension.show
import com.pk.shared.extension.toNumber
import com.pk.shared.genericFragments.BaseToolbarFragment
import com.pk.shared.repository.UserRepository
import com.pk.shared.repository.challengeTracker.ChallengeTrackerRepository
import com.pk.shared.repository.games.GameType
import com.pk.shared.repository.games.GamesRepository
import com.pk.shared.repository.testableRepositories.NewOfferAcknowledgeRepository
import com.pk.shared.retrofit.apiHandling.APIHandler
import com.pk.shared.retrofit.apiHandling.hasError
import com.pk.shared.retrofit.apiHandling.isLoading
import com.pk.shared.retrofit.apiHandling.isSuccess
import com.pk.shared.util.SpannerUtil
import com.pk.shared.view.CircleStepGraph
import com.pk.shared.view.TabIndicatorView
import com.pk.shared.view.compose.ChallengeTrackerAndroidView
import com.pk.shared.view.toolbar.ToolbarLogo
import com.pk.shared.services.Loadable
import org.koin.android.ext.android.inject

class RewardsFragment : BaseToolbarFragment(), Loadable {


    /**
     * Tooltip views filled in onResume from the first qualifying game and faded in or out by
     * showTooltip and closeTooltip.
     */
    private lateinit var toolTipDialog: View
    private lateinit var toolTipTitle: PapyrusTextView
    private lateinit var toolTipDescription: PapyrusTextView
    private lateinit var toolTipImage: ImageView
    private lateinit var toolTipClose: ImageView

    //region Properties
    private lateinit var pager: ViewPager2

    /**
     * These four arrays are index-aligned, with 0 for sweepstakes, 1 for punch cards and 2 for fan
     * zone, matching the pager page positions; the page-change callback and acknowledgement code
     * index them by page position.
     */
    private lateinit var tabLabels: Array<TextView>
    private lateinit var tabIcons: Array<ImageView>
    private lateinit var tabs: Array<View>
    private lateinit var tabNotifications: Array<LottieAnimationView>

    private lateinit var tabIndicator: TabIndicatorView
    private lateinit var scrollView: NestedScrollView
    private lateinit var rewardsPoints: TextView
    private lateinit var drinksCount: TextView
    private lateinit var showersCount: TextView
    private lateinit var headerWrap: LinearLayout
    private lateinit var rewardsNextThreshold: TextView
    private lateinit var nextReward: TextView
    private lateinit var nextTier: TextView
    private lateinit var gallonCircleStepGraph: CircleStepGraph
    private lateinit var sweepstakesConversionLabel: TextView
    private lateinit var rewardDetailsButton: View
    private lateinit var rewardCreditsButton: View
    /**
     * Null until configureToolbar runs, so an INBOX deeplink before then does nothing.
     */
    private var toolBar: ToolbarLogo? = null
    private val gamesRepository: GamesRepository by inject()
    /**
     * Last page reported by onPageSelected; the SETTLING handler reads it before it is
     * overwritten, so it names the tab being left.
     */
    private var previousSelectedTab: Int = 0
    private lateinit var challengeTracker: ChallengeTrackerAndroidView
    private lateinit var mobileOrderingBannerButton: View

    /**
     * A Lazy holder read through .value, so the view model is only built on first use, after the
     * fragment can act as the ViewModelStore owner.
     */
    private val viewModel = lazy {
        ViewModelProvider(this, RewardsTabViewModelFactory()).get(RewardsTabViewModel::class.java)
    }

    private val acknowledgeRepository: NewOfferAcknowledgeRepository by inject()
    private lateinit var welcomeText: PapyrusTextView
    //endregion

    override fun getLayoutRes() = R.layout.fragment_rewards

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // findViewById resolves against the fragment's root view, so every lateinit view below is
        // usable only after this block has run.
        with(requireView()) {
            rewardsPoints = findViewById(R.id.rewards_points_textview)
            rewardsNextThreshold = findViewById(R.id.fleet_rewards_next_threshold_textview)
            gallonCircleStepGraph = findViewById(R.id.gallon_circle_step_graph)
            nextTier = findViewById(R.id.next_tier)

            nextReward = findViewById(R.id.fleet_rewards_next_threshold_small_textview)
            showersCount = findViewById(R.id.label_showers_count)
            drinksCount = findViewById(R.id.label_drinks_count)
            headerWrap = findViewById(R.id.layout_header)
            rewardDetailsButton = findViewById(R.id.button_rewardDetails)
            rewardCreditsButton = findViewById(R.id.button_rewardCredits)
            sweepstakesConversionLabel = findViewById(R.id.labelSweepstakesConversion)

            pager = findViewById(R.id.pager)
            scrollView = findViewById(R.id.scrollView)

            toolTipDialog = findViewById(R.id.toolTipDialog)
            toolTipTitle = findViewById(R.id.toolTipTitle)
            toolTipDescription = findViewById(R.id.toolTipDescription)
            toolTipImage = findViewById(R.id.toolTipImage)
            toolTipClose = findViewById(R.id.toolTipClose)
            mobileOrderingBannerButton = findViewById(R.id.mobileOrderingBannerButton)

            mobileOrderingBannerButton.setOnClickListener {
                Analytics.trackMobileOrderHomeBannerClick()
                (activity as? MainActivity)?.openMobileOrdering()
            }

            welcomeText = findViewById(R.id.welcomeText)

            // A successful user result greets by first name; loading, error and any other state
            // fall back to the generic greeting.
            UserRepository.get().observe(viewLifecycleOwner){
                if(it.isSuccess()) welcomeText.text = Res.string(R.string.welcome_s, it.data?.firstName)
                else welcomeText.text = Res.string(R.string.welcome)
            }

            challengeTracker = findViewById(R.id.challengeTracker)
            // Hidden until the repository reports a successful, non-empty challenge list; loading
            // states leave it as it is.
            challengeTracker.hide()

            ChallengeTrackerRepository.get().observe(viewLifecycleOwner){
                if(it.isSuccess()) {
                    if(!it.data.isNullOrEmpty()) {
                        // Loading and error callbacks are wired before the challenge is assigned,
                        // so the tracker can use them as soon as it renders.
                        challengeTracker.showLoading = {
                            mainActivity?.showLoading()
                        }
                        challengeTracker.dismissLoading = {
                            mainActivity?.dismissLoading()
                        }
                        challengeTracker.showError = {
                            this@RewardsFragment.showError(it)
                        }
                        // Only the first challenge in the list is displayed.
                        challengeTracker.challenge = it.data?.first()
                        challengeTracker.show()
                    } else {
                        challengeTracker.hide()
                    }
                }
                // An error result hides the tracker even if a success had shown it earlier.
                if(it.hasError() != null){
                    challengeTracker.hide()
                }
            }

            tabs = arrayOf(findViewById(R.id.tab_sweepstakes), findViewById(R.id.tab_punchcards), findViewById(R.id.tab_fanzone))
            tabNotifications = arrayOf(findViewById(R.id.tabSweepstakeNotification), findViewById(R.id.tabPunchCardsNotification), findViewById(R.id.tabFanZoneNotification))
            // Page count equals the number of tabs (three), keeping pages aligned with the tab
            // arrays.
            pager.adapter = RewardsFragmentAdapter(requireActivity(), tabs.size)
            // Swiping is disabled, so pages change only through tab clicks, deeplinks or code.
            pager.isUserInputEnabled = false
            scrollView.hide()

            tabs.forEachIndexed { index, view ->
                view.setOnClickListener {
                    pager.setCurrentItem(index, true)

                    when(index){
                        // Each tab index logs its own analytics event in addition to the animated
                        // page change.
                        0 -> Analytics.trackSweepsteaksClick()
                        1 -> Analytics.trackPunchcardsClick()
                        2 -> Analytics.trackFanZoneTabClicked()
                    }

                }
            }

            tabIcons = arrayOf(findViewById(R.id.image_sweepstakes), findViewById(R.id.image_punchcards), findViewById(R.id.image_fanzone))
            tabLabels = arrayOf(findViewById(R.id.label_sweepstakes), findViewById(R.id.label_punchcards), findViewById(R.id.label_fanzone))

            tabIndicator = findViewById(R.id.tab_indicator)
            // Any scroll of the page content may acknowledge the open tab's notification; see
            // acknowledgeVisibleTabNotification for the threshold.
            scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
                acknowledgeVisibleTabNotification()
            })

            // Each of the three flags, when true, reveals the indicator at the matching index; a
            // failure leaves every indicator as the layout set it.
            acknowledgeRepository.unAcknowledgedOffers(APIHandler {
                onSuccess { t ->
                    if(t?.sweepstakesAcknowledged == true) tabNotifications[0].visibility = View.VISIBLE
                    if(t?.punchCardsAcknowledged == true) tabNotifications[1].visibility = View.VISIBLE
                    if(t?.fanZoneAcknowledged == true) tabNotifications[2].visibility = View.VISIBLE
                }
                onFailure { }
            })
            pager.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback(){
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    // On SETTLING, previousSelectedTab still holds the tab being left, because
                    // onPageSelected updates it later. The notification of the tab being left is
                    // acknowledged here.
                    if (state == ViewPager2.SCROLL_STATE_SETTLING){
                        if (tabNotifications[previousSelectedTab].visibility == View.VISIBLE) {
                            tabNotifications[previousSelectedTab].visibility = View.GONE
                            // The event type is the tab index plus 2, e.g. leaving punch cards
                            // (index 1) sends 3; the response is ignored, and the indicator is
                            // already hidden locally.
                            acknowledgeRepository.acknowledgedEventType(previousSelectedTab + 2, APIHandler {
                                onSuccess { }
                            })
                        }
                    }
                }
                override fun onPageSelected(position: Int) {
                    // Each new page starts at the top of the shared scroll view.
                    scrollView.scrollTo(0, 0)
                    super.onPageSelected(position)
                    (activity as CommonMainActivity).swipeRefreshLayout.isRefreshing = false
                    previousSelectedTab = position
                    // Selected tab gets the highlight colour on label and icon, others get the
                    // grey colour; every call repaints all three.
                    tabs.forEachIndexed { index, view ->
                        if(index == position){
                            tabLabels[index].setTextColor(Res.color(R.color.cadet_blue))
                            tabIcons[index].setColorFilter(Res.color(R.color.cadet_blue))
                            // Posting defers the indicator animation until the tab view has been
                            // laid out, so its x and width give the real centre.
                            tabLabels[index].post {
                                tabIndicator.animateTo(view.x + view.width/2)
                            }

                        } else {
                            tabLabels[index].setTextColor(Res.color(R.color.storm_grey))
                            tabIcons[index].setColorFilter(Res.color(R.color.storm_grey))
                        }
                    }

                    // The conversion label belongs to the sweepstakes page only.
                    if(position==0){
                        sweepstakesConversionLabel.show()
                    } else {
                        sweepstakesConversionLabel.hide()
                    }
                }
            })
            // Each emission carries a pair: first holds rewards data, second holds tier data; the
            // three branches cover success, error and loading, and other states change nothing.
            viewModel.value.get(false).observe(viewLifecycleOwner, Observer { pair ->
                when{
                    pair != null && pair.isSuccess() -> {
                        // The first success fades in the scroll view, which was hidden in
                        // onViewCreated.
                        dismissLoading()

                        pair.first.data?.let { data ->
                            headerWrap.visibility = View.VISIBLE
                            rewardsPoints.text = SpannerUtil.Builder()
                                .appendSpan(data.rewards.points.toNumber(), ForegroundColorSpan(Res.color(R.color.red)))
                                .appendSpan(" ")
                                .appendSpan(resources.getQuantityString(R.plurals.point, data.rewards.points))
                                .build()
                            rewardsPoints.visibility = View.VISIBLE
                            val userPoints = data.rewards.gallonsPurchased
                            // Tiers are taken in list order, and the first whose threshold exceeds
                            // the gallons purchased is the next tier; if none does, the top tier
                            // counts as reached.
                            pair.second.data?.tiers?.let { tiers ->
                                val tier = tiers.firstOrNull { userPoints < it.pointThreshold }
                                if(tier != null){
                                    // The graph has ten steps, each a tenth of the threshold; with
                                    // integer values, threshold 500 and 230 gallons gives 500/10 =
                                    // 50, 230/50 = 4 steps, and 270 shown as remaining.
                                    gallonCircleStepGraph.setProgress(userPoints / (tier.pointThreshold / 10), 10)
                                    rewardsNextThreshold.text = "${(tier.pointThreshold - userPoints)}"
                                    nextTier.text = this@RewardsFragment.getString(R.string.tier_x_points, tier.multiplier())
                                } else {
                                    // Past every threshold the graph is full and the text shows
                                    // the last tier's multiplier instead of a remaining count.
                                    gallonCircleStepGraph.setProgress(10, 10)
                                    rewardsNextThreshold.text = this@RewardsFragment.getString(R.string.x_n, tiers.last().multiplier())
                                    nextReward.text = this@RewardsFragment.getString(R.string.pts)
                                    nextTier.text = this@RewardsFragment.getString(R.string.reached)
                                }
                            }

                            // Credits are summed by their points, and a null list counts as 0;
                            // credits worth 2 and 3 show "5" in red followed by the plural form
                            // for 5.
                            drinksCount.text = SpannerUtil.Builder()
                                .appendSpan((data.drinkCredits?.fold(0) { total, i -> total + i.points()} ?: 0).toNumber(), ForegroundColorSpan(Res.color(R.color.red)))
                                .appendSpan(" ")
                                .appendSpan(resources.getQuantityString(R.plurals.drinks, (data.drinkCredits?.fold(0) { total, i -> total + i.points()} ?: 0)))
                                .build()

                            showersCount.text = SpannerUtil.Builder()
                                .appendSpan((data.showerCredits?.fold(0) { total, i -> total + i.points()} ?: 0).toNumber(), ForegroundColorSpan(Res.color(R.color.red)))
                                .appendSpan(" ")
                                .appendSpan(resources.getQuantityString(R.plurals.showers, (data.showerCredits?.fold(0) { total, i -> total + i.points()} ?: 0)))
                                .build()
                        }

                        // Listeners are set again on every success, each replacing the previous
                        // one.
                        rewardDetailsButton.setOnClickListener { RewardsDetailsActivity.launch() }
                        rewardCreditsButton.setOnClickListener {  RewardCreditsDialog.launch() }

                    }
                    // When pair is null the safe call yields null, so this branch only runs for a
                    // real error, which shows the no-internet screen.
                    pair?.hasError() != null -> {
                        dismissLoading()
                        (activity as? MainActivity)?.showNoInternet(this@RewardsFragment)
                    }
                    pair != null && pair.isLoading() -> {
                        showLoading()
                    }
                }
            })
        }

    }

    /**
     * Acknowledges the open tab's notification only when its indicator is visible and the content
     * has scrolled more than 10 pixels; the event type is page index plus 2, so fan zone (2) sends
     * 4.
     */
    private fun acknowledgeVisibleTabNotification(){
       val notificationIndicator: LottieAnimationView = tabNotifications[pager.currentItem]

        if (notificationIndicator.visibility == View.VISIBLE) {
            if (scrollView.scrollY > 10){
                notificationIndicator.visibility = View.GONE
                acknowledgeRepository.acknowledgedEventType(pager.currentItem + 2, APIHandler {
                    onSuccess { }
                })
            }
        }
    }

    /**
     * Acts at once if the pager is laid out with no layout pending; otherwise it waits for the
     * next layout change, removing the listener first so the action runs only once. Unrecognised
     * actions are ignored.
     */
    private fun runDeeplink(action: String){
        if(ViewCompat.isLaidOut(pager) && !pager.isLayoutRequested) {
            when(action){
                "FAN_ZONE_TAB" -> pager.setCurrentItem(2, false)
                "SWEEPSTAKES_TAB" -> pager.setCurrentItem(0, false)
                "INBOX" -> toolBar?.openInbox()

            }
        } else {
            pager.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    v?.removeOnLayoutChangeListener(this)
                    when(action){
                        "FAN_ZONE_TAB" -> pager.setCurrentItem(2, false)
                        "SWEEPSTAKES_TAB" -> pager.setCurrentItem(0, false)
                        "INBOX" -> toolBar?.openInbox()
                    }
                }
            })
        }
    }

    fun closeTooltip() {
        AnimationExtension.fadeOut(toolTipDialog,0)
    }

    fun showTooltip(){
        AnimationExtension.fadeIn(toolTipDialog)
    }

    /**
     * Replaces navigation with the logo layout and keeps the wrapper so deeplinks can open the
     * inbox through it.
     */
    override fun configureToolbar(toolbar: PapyrusToolbar) {
        toolbar.removeNavigation()
        toolBar = ToolbarLogo(toolbar.injectCustom(R.layout.toolbar_logo, false))
        toolBar?.configure()
    }

    /**
     * Pull-to-refresh style reload: refreshes the inbox, reloads rewards, forces a
     * challenge-tracker fetch and hides the no-internet screen; results arrive through the
     * observers set in onViewCreated.
     */
    override fun load() {
        SalesForceInitializer.getInboxMessageManager()?.refreshInbox(null)
        viewModel.value.reload()
        ChallengeTrackerRepository.get(true)
        (activity as? MainActivity)?.hideNoInternet(true)
    }
    override fun showLoading() {
        mainActivity?.showNetProgress()
    }

    override fun dismissLoading() {
            // The scroll view only fades in while hidden, so after the first load only the
            // progress indicator is hidden.
            val visibilityAnimatable = scrollView.isHidden
            scrollView.let { view ->
                if (visibilityAnimatable) {
                    view.fadeIn()
                }
            }
        mainActivity?.hideNetProgress()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the toolbar wrapper created in configureToolbar.
        toolBar?.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        Analytics.trackRewardsScreenViewed()
        // Fetches games afresh on each resume and reacts to a single emission only.
        gamesRepository.get(true).observeOnce(this) {
                if (it.isSuccess()) {
                    // Takes the first game that is neither brewers nor sweepstakes; if none
                    // exists, the tooltip is left as it was.
                    gamesRepository.games?.firstOrNull { game ->
                        game.gameType != GameType.BREWERS && game.gameType != GameType.SWEEPSTAKES
                    }?.let { game ->
                        if (gamesRepository.bannerVisible && game.showBanner) {
                            toolTipTitle.text = game.name
                            toolTipDescription.text = game.description
                            showTooltip()
                            // Closing the tooltip clears the repository's banner flag, so later
                            // resumes take the closeTooltip branch.
                            toolTipClose.setOnClickListener {
                                gamesRepository.bannerVisible = false
                                closeTooltip()
                                if(game.gameType == GameType.SWEEPSTAKES){
                                    gamesRepository.dismissGameBanner(game.id)
                                }
                            }
                            context?.let { mContext ->
                                Glide.with(mContext).load(game.bannerImage).into(toolTipImage)
                            }

                            view?.findViewById<View>(R.id.toolTipDialog)?.apply {
                                // The game's accent colour fills the tooltip background, with a
                                // fixed colour when none is given.
                                setBackgroundColor(Color.parseColor(game.accentColor ?: "#186539"))
                                // Tapping the tooltip logs an event for known game types, then
                                // changes the bottom-navigation selection and opens the game.
                                setOnClickListener {
                                    when (game.gameType) {
                                        GameType.PULL_TAB -> Analytics.trackPullTabCtaClick()
                                        GameType.SCRATCH_OFF -> Analytics.trackScratchGameCtaClick()
                                        GameType.SWEEPSTAKES -> Analytics.trackSweepstakesGameClick()
                                        else -> {
                                            // nothing
                                        }
                                    }
                                    (activity as? CommonMainActivity)?.bottomNav?.setSelection(4)
                                    (activity as? CommonMainActivity)?.openGame(game)
                                }
                            }
                        } else {
                            // Keeps the tooltip closed when banners are off or the game has no
                            // banner.
                            closeTooltip()
                        }
                    }
                }
            }
    }

    /**
     * Posting queues the deeplink behind pending pager work; the pager must already be bound, so
     * this is only valid after onViewCreated.
     */
    fun performDeeplink(action: String){
        pager.post { runDeeplink(action) }
    }

}
