/*
 * Shows a fleet fuel rewards detail screen built from two independent loads. A view model supplies
 * a pair of results: the first holds the user's rewards and the second holds the tier list.
 * Together they fill the points, money value, gallons pumped, multiplier graph, gallon tracker and
 * remaining-gallons text. Separately, a week-long date window starts as the last seven days and
 * can be shifted back or forward with the arrow buttons. Each shift re-requests transactions for
 * the new window, and both loads call showLoading and dismissLoading around their work.
 */
package com.pk.feature.rewards

import android.os.Bundle
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.synevo.ui.activity.PapyrusActivity
import com.synevo.ui.toolbar.PapyrusToolbar
import com.synevo.ui.view.PapyrusTextView
import com.synevo.util.PapyrusTypefaceSpan
import com.synevo.util.Res
import com.pk.R
import com.pk.feature.main_screen.BaseActivity
import com.pk.shared.analytics.Analytics
import com.pk.shared.extension.AnimationExtension
import com.pk.shared.extension.DateRange
import com.pk.shared.extension.addDays
import com.pk.shared.extension.addMonths
import com.pk.shared.extension.dashFormat
import com.pk.shared.extension.hide
import com.pk.shared.extension.longFormat
import com.pk.shared.extension.rangeTo
import com.pk.shared.extension.show
import com.pk.shared.model.FleetFuelRewards
import com.pk.shared.retrofit.Api
import com.pk.shared.retrofit.apiHandling.APIHandler
import com.pk.shared.retrofit.apiHandling.hasError
import com.pk.shared.retrofit.apiHandling.isLoading
import com.pk.shared.retrofit.apiHandling.isSuccess
import com.pk.shared.util.SpannerUtil
import com.pk.shared.view.CircleProgressGraph
import com.pk.shared.view.CurrencyTextView
import com.pk.shared.view.DividerDecoration
import java.util.Date
import java.util.Locale

class RewardsDetailsActivity : BaseActivity() {

    private val multiplierGraph: CircleProgressGraph by lazy { findViewById(R.id.circle_graph) }
    private val currentMultiplier: PapyrusTextView by lazy { findViewById(R.id.current_multiplier) }
    private val rewardPoints by lazy { findViewById<TextView>(R.id.fleet_rewards_points_textview) }
    private val rewardMoney by lazy { findViewById<CurrencyTextView>(R.id.fleet_rewards_money_textview) }
    private val currentGallonsPumped by lazy { findViewById<PapyrusTextView>(R.id.current_gallons_pumped) }
    private val gallonRemaining by lazy { findViewById<PapyrusTextView>(R.id.fleet_rewards_gallon_remaining_textview) }
    private val gallonGraph by lazy { findViewById<ComposeView>(R.id.gallon_graph) }
    private val description2: TextView by lazy { findViewById(R.id.label_desc2) }
    private val moreDetailsLabel: TextView by lazy { findViewById(R.id.label_more_details) }
    private val caret by lazy { findViewById<View>(R.id.caret) }
    private val recyclerView: RecyclerView by lazy { findViewById(R.id.rewards_recycler) }
    private val moreDetailsButton: View by lazy { findViewById(R.id.button_more_details) }
    private val dateText: PapyrusTextView by lazy { findViewById(R.id.dateText) }
    private val dateBack: ImageView by lazy { findViewById(R.id.dateBack) }
    private val dateForward: ImageView by lazy { findViewById(R.id.dateForward) }
    private val noPoints: PapyrusTextView by lazy { findViewById(R.id.noPoints) }
    /**
     * Held as an explicit Lazy and read through value, so the view model and its factory are first
     * created when onCreate registers the observer.
     */
    private val viewModel: Lazy<RewardsTabViewModel> = lazy {
        ViewModelProvider(this, RewardsTabViewModelFactory()).get(RewardsTabViewModel::class.java)
    }

    /**
     * Captured once when the activity is constructed, and every date limit below is measured from
     * it rather than from the current clock.
     */
    val maxDate = Date()
    /**
     * The window spans the seven days before maxDate up to maxDate, and the arrow listeners later
     * reassign its start and endInclusive in place.
     */
    var dateRange: DateRange = maxDate.addDays(-7)..maxDate

    override fun configureToolbar(toolbar: PapyrusToolbar) {
        super.configureToolbar(toolbar)
        toolbar.setTitle(R.string.fleet_rewards_activity_title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent(R.layout.activity_rewards_fleet_details)

        recyclerView.isNestedScrollingEnabled = false

        recyclerView.addItemDecoration(DividerDecoration(R.color.divider_color))
        recyclerView.layoutManager = LinearLayoutManager(this)

        // Uses the description's measured height as its state: zero means collapsed, and any other
        // height, including one partway through an animation, is treated as expanded.
        moreDetailsButton.setOnClickListener {
            val labelRes = if (description2.height == 0) {
                AnimationExtension.grow(description2, 300L)
                caret.animate().rotation(180f).start()
                R.string.sweepstakes_less_details
            } else {
                AnimationExtension.shrink(description2, 0, 300L)
                caret.animate().rotation(0f).start()
                R.string.sweepstakes_more_details
            }
            moreDetailsLabel.text = Res.string(labelRes)
        }

        // The observer branches on success, error and loading, and ignores a null pair.
        viewModel.value.get().observe(this) { pair ->
            if (pair != null && pair.isSuccess()) {
                dismissLoading()
                // If the rewards body is missing, the loader is dismissed and the views keep their
                // previous content.
                val data = pair.first.data ?: return@observe
                rewardPoints.text = String.format(Locale.US, "%d", data.rewards.points)
                // Points are shown as money at 100 points per unit, so 250 points display as an
                // amount of 2.5.
                rewardMoney.setAmount(data.rewards.points / 100.0)
                currentGallonsPumped.text = SpannerUtil.Builder()
                    .appendSpan("${data.rewards.gallonsPurchased}",
                        PapyrusTypefaceSpan(Res.string(R.string.font_roboto_semibold)),
                        ForegroundColorSpan(Res.color(R.color.red)),
                        AbsoluteSizeSpan(Res.dpi(31))
                    )
                    .appendSpan(R.string.gal,
                        PapyrusTypefaceSpan(Res.string(R.string.font_roboto_semibold)),
                        AbsoluteSizeSpan(Res.dpi(16))
                    )
                    .build()

                val rewards = data.rewards ?: return@observe
                // Without tier data, the multiplier text, both graphs and the remaining-gallons
                // text are left untouched.
                val tiers = pair.second.data?.tiers ?: return@observe

                // The tier whose id equals the rewards level drives the multiplier text and graph;
                // if no tier matches, both stay as they were.
                tiers.find { it.id == rewards.level }?.let { tier ->
                    currentMultiplier.text = SpannerUtil.Builder()
                        .appendSpan(
                            R.string.fleet_rewards_activity_currently_getting,
                            PapyrusTypefaceSpan(Res.string(R.string.font_roboto_regular))
                        )
                        .appendSpan(" ")
                        .appendSpan(
                            Res.string(
                                R.string.fleet_rewards_activity_current_multiplier,
                                tier.multiplier()
                            ),
                            PapyrusTypefaceSpan(Res.string(R.string.font_roboto_bold))
                        )
                        .build()

                    // The graph gets one segment per tier and fills up to the tier's 1-based
                    // position, so the third of four tiers animates to 3. The animation is posted
                    // so it runs after the view's pending layout.
                    multiplierGraph.run {
                        setSegments(tiers.size)
                        setText(tier.multiplier())
                        post {
                            animateProgress(tiers.indexOf(tier) + 1F)
                        }
                    }
                }

                // The current tier is the last one whose threshold the gallons reach, and the next
                // is the first one they fall short of. Both assume the list is sorted by ascending
                // threshold. last throws if no tier qualifies, so the list needs one at or below
                // the gallons purchased, such as a zero threshold.
                val currentTier = tiers.last { rewards.gallonsPurchased >= it.pointThreshold }
                val nextTier = tiers.find { rewards.gallonsPurchased < it.pointThreshold }
                gallonGraph.apply {
                    // Each successful emission calls setContent again and replaces the tracker,
                    // and the composition is disposed when the view tree's lifecycle is destroyed.
                    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                    setContent {
                        MaterialTheme {
                            // Only tiers with a positive threshold are drawn on the tracker
                            GallonTrackerView(rewards.gallonsPurchased, tiers.filter { it.pointThreshold > 0 })
                        }
                    }
                }

                // With a next tier, the remaining amount is its threshold minus the gallons: a
                // threshold of 500 with 320 gallons reads as 180 gallons away. Without one, the
                // max-tier message shows the current tier's multiplier.
                gallonRemaining.text = nextTier?.let {
                    SpannerUtil.Builder()
                        .appendSpan(R.string.fleet_rewards_youre)
                        .appendSpan(" ")
                        .appendSpan(
                            Res.string(
                                R.string.fleet_rewards_x_gallons,
                                it.pointThreshold - rewards.gallonsPurchased
                            ),
                            PapyrusTypefaceSpan(Res.string(R.string.font_roboto_bold))
                        )
                        .appendSpan(" ")
                        .appendSpan(R.string.fleet_rewards_away_from)
                        .appendSpan(it.multiplier())
                        .appendSpan(" ")
                        .appendSpan(R.string.fleet_rewards_pts)
                        .build()
                } ?: Res.string(R.string.fleet_rewards_max_tier_reached, currentTier.multiplier())
            } else if (pair != null && pair.hasError() != null) {
                // The value returned by hasError is passed straight to showError after the loader
                // is hidden.
                dismissLoading()
                showError(pair.hasError())
            } else if (pair != null && pair.isLoading()) {
                showLoading()
            }
        }

        // The label is written before the first request so it matches the window being loaded.
        dateText.text = "${dateRange.start.longFormat()} - ${dateRange.endInclusive.longFormat()}"
        getTransactionsAndCredits()
        dateBack.setOnClickListener {
            // A step back is allowed only while the new start stays on or after six months before
            // maxDate. The old start becomes the new end, so neighbouring windows share a boundary
            // day: days 8 to 15 become days 1 to 8.
            if (dateRange.start.addDays(-7) >= maxDate.addMonths(-6)) {
                dateRange.endInclusive = dateRange.start
                dateRange.start = dateRange.start.addDays(-7)
                dateText.text = "${dateRange.start.longFormat()} - ${dateRange.endInclusive.longFormat()}"
                getTransactionsAndCredits()
            }
        }
        dateForward.setOnClickListener {
            // Because the window first ends at maxDate, a forward step is only possible after at
            // least one step back, and it never moves past maxDate.
            if (dateRange.endInclusive.addDays(7) <= maxDate) {
                dateRange.start = dateRange.endInclusive
                dateRange.endInclusive = dateRange.endInclusive.addDays(7)
                dateText.text = "${dateRange.start.longFormat()} - ${dateRange.endInclusive.longFormat()}"
                getTransactionsAndCredits()
            }
        }
    }

    private fun getTransactionsAndCredits() {
        // The arrows are dimmed to alpha 127 at the limits. This is only visual, and taps are
        // still gated by the checks in the listeners.
        if (dateRange.start <= maxDate.addMonths(-6)) {
            dateBack.imageAlpha = (255 * 0.5).toInt()
        } else {
            dateBack.imageAlpha = 255
        }

        if (dateRange.endInclusive >= maxDate) {
            dateForward.imageAlpha = (255 * 0.5).toInt()
        } else {
            dateForward.imageAlpha = 255
        }

        showLoading()
        // Each call requests the window's start and end in dash format, so every arrow tap issues
        // a new request.
        Api.get()
            .getFleetFuelRewards(
                dateRange.start.dashFormat(),
                dateRange.endInclusive.dashFormat()
            )
            .enqueue(APIHandler<FleetFuelRewards> {
                onSuccess { rewards ->
                    dismissLoading()

                    // A null body or an empty or missing transaction list shows the no-points
                    // message instead of the list.
                    if (rewards != null && rewards.transactions?.isNotEmpty() == true) {
                        // A new adapter is attached on every load and replaces the previous
                        // window's rows.
                        recyclerView.adapter = RewardsTransactionsAdapter(rewards.transactions ?: emptyList())
                        recyclerView.show()
                        noPoints.hide()
                    } else {
                        recyclerView.hide()
                        noPoints.show()
                    }
                }
            })
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, including when the user returns from another screen, not only
        // on first open.
        Analytics.trackRewardDetail()
    }

    companion object {
        /**
         * Lets Java callers use RewardsDetailsActivity.launch() without going through the
         * companion.
         */
        @JvmStatic
        fun launch() {
            PapyrusActivity.start(RewardsDetailsActivity::class.java, null, false)
        }
    }
}
