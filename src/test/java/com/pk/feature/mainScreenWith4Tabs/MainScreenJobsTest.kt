/*
 * Runs the main screen's jobs end to end under Robolectric: tab switching, reloading after a
 * failed load and on pull, the start action, the SMS opt-in prompt, the rewards tab, reward
 * details and credits, a sweepstakes entry with the review prompt, and a challenge. Before each
 * test a returning user's refresh token is saved and the server is given answers for rewards,
 * tiers, unacknowledged offers, challenges and contests, which a test may replace before calling
 * startMain. startMain goes from Splash to Main by building each recorded start, and row lays a
 * list out so its rows exist before they are read or tapped. Requests the server saw are read back
 * as "METHOD path body" strings.
 */
package com.pk.feature.mainScreenWith4Tabs

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.pk.BuildConfig
import com.pk.R
import com.pk.TestHost
import com.pk.TestHost.online
import com.pk.TestHost.forResult
import com.pk.TestHost.next
import com.pk.TestHost.settle
import com.pk.feature.authentication.AppAuth
import com.pk.feature.authentication.services.AppAuthPrefs
import com.pk.feature.authentication.sign_in.SplashActivity
import com.pk.feature.challengeTrackerDetails.ChallengeTrackerDetailsActivity
import com.pk.feature.locations.LocationsFragment
import com.pk.feature.more.MoreFragment
import com.pk.feature.more.SettingsFragment
import com.pk.feature.offers.OffersFragment
import com.pk.feature.preferences.Preference
import com.pk.feature.preferences.PreferenceType
import com.pk.feature.rewards.RewardCreditsDialog
import com.pk.feature.rewards.RewardsDetailsActivity
import com.pk.feature.rewards.RewardsFragment
import com.pk.feature.scan_tab.ScanFragment
import com.pk.feature.sweepstakesDetail.SweepstakesDetailActivity
import com.pk.shared.AppState
import com.pk.shared.dialogs.AlertDialog
import com.pk.shared.dialogs.ReviewPromptDialog
import com.pk.shared.dialogs.ReviewPromptPlayStoreDialog
import com.pk.shared.dialogs.SelectorDialog
import com.pk.shared.model.FleetFuelRewards
import com.pk.shared.model.FleetRewards
import com.pk.shared.models.Enrollment
import com.pk.shared.models.Tiers
import com.pk.shared.models.User
import com.pk.shared.models.rewards.RewardCredit
import com.pk.shared.models.rewards.Transaction
import com.pk.shared.models.sweeptakes.Sweepstakes
import com.pk.shared.models.sweeptakes.SweepstakesResponse
import com.pk.shared.sharedPreferences.Prefs
import com.pk.shared.view.forms.PKICheckBox
import com.pk.shared.view.forms.SweepstakesEntrySelector
import com.pk.feature.smsOptIn.SMSOptInActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import papyrus.core.network.PapyrusNetworkMonitorObserver

@RunWith(RobolectricTestRunner::class)
class MainScreenJobsTest {
    /**
     * The one server shared through TestHost; answers given here stay until replaced by a later
     * answer for the same method and path.
     */
    private val server = TestHost.server
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * An empty rule launches no activity; it finds Compose content in the activities the tests
     * build themselves.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    // A returning user in a new process: the refresh token from an earlier sign-in is stored as the app stores it,
    // and nothing is held in memory (Robolectric keeps the app's singletons between tests; a device would not).
    @Before
    fun returningUser() {
        TestHost.newProcess()
        val user = User(accountId = "42", username = "dana@example.com", firstName = "Dana", lastName = "Lee",
            enrollments = arrayListOf(Enrollment().apply { name = "KWIK-REWARDS-FLEET" }))
        // Saved through AppAuthPrefs, as a real sign-in would, so Splash has to refresh it to
        // reach Main.
        AppAuthPrefs.saveRefreshToken(server.signIn(user))
        answerRewards()
        server.answer("GET", "v2/kwikrewards/fleetrewardlevels",
            Tiers(listOf(Tiers.Tier("1", "1x Base", "", 0), Tiers.Tier("2", "2x Silver", "", 500))))
        // Marks offer 2 as unacknowledged, which shows the rewards tab's "new" badge and is the id
        // the acknowledgement POST carries.
        server.answer("GET", "v2/kwikrewards/UnAcknowledgedOffers/fleet", mapOf("2" to true))
        server.answer("GET", "v2/KwikRewards/challenge", emptyList<Any>())
        // A single sweepstakes with id 5, the id the entry POST must carry.
        server.answer("GET", "v2/kwikrewards/contests/fleet", SweepstakesResponse(arrayListOf(
            Sweepstakes(5, "Truck giveaway", "Win a truck", "", 0, "2027-01-31T00:00:00")), true))
    }

    private fun answerRewards() {
        // The numbers the rewards tests read back: one 40-point transaction, 120 points, 230
        // gallons purchased, level "1", a credit of 2 drinks and a credit of 1 shower.
        server.answer("GET", "v2/kwikrewards/fleetfuelrewards", FleetFuelRewards(
            mutableListOf(Transaction(1, 40, "2026-12-10T08:00:00", "2027-12-10T08:00:00")),
            FleetRewards().apply { points = 120; gallonsPurchased = 230; level = "1" },
            mutableListOf(RewardCredit("Drink", "2", "12/31/2026 11:59:00 PM")),
            mutableListOf(RewardCredit("Shower", "1", "1/15/2027 11:59:00 PM"))))
    }

    // From the launcher to the main screen; the bottom nav switches Rewards, Offers, Scan, Locations, More.
    @Test
    fun mainScreenSwitchesTabs() {
        val main = startMain()
        // The main screen opens on the Rewards tab.
        assertTrue(content(main) is RewardsFragment)
        // The page alone in the screen's content: no second shell (toolbar over the page's first row).
        assertEquals(1, main.findViewById<ViewGroup>(R.id.content_container).childCount)
        val tabs = listOf(OffersFragment::class, ScanFragment::class, LocationsFragment::class, MoreFragment::class, RewardsFragment::class)
        // Pairs bottom-nav item IDs with the fragment each must show, e.g. ID 3 with
        // LocationsFragment; ending on ID 0 checks the return to the first tab.
        listOf(1, 2, 3, 4, 0).zip(tabs).forEach { (id, type) ->
            main.bottomNav.findViewById<View>(id).performClick()
            settle()
            assertTrue(type.isInstance(content(main)))
        }
    }

    // A failed load shows the no-internet view, whose retry loads again; pull to refresh reloads the tab.
    @Test
    fun pullToRefreshAndRetryReload() {
        // A lambda, so each call counts the rewards fetches made up to that moment.
        val fetches = { server.requests().count { it.startsWith("GET v2/kwikrewards/fleetfuelrewards") } }
        // A reply the app can't read fails the load (the stand-in has no way to drop an answer).
        server.answer("GET", "v2/kwikrewards/fleetfuelrewards", listOf("broken"))
        val main = startMain()
        val noInternet = main.findViewById<View>(R.id.no_internet)
        // Runs main-looper work posted up to a second ahead, so the failed load has shown its view
        // before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.VISIBLE, noInternet.visibility)

        answerRewards()
        // Counted after the failed load, so the retry must bring it to before + 1 and the pull to
        // before + 2.
        val before = fetches()
        noInternet.findViewById<View>(R.id.retry).performClick()
        settle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(before + 1, fetches())
        assertEquals(View.GONE, noInternet.visibility)

        // The host has no finger: the listener the pull gesture calls is called directly.
        SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .let { (it.get(main.swipeRefreshLayout) as SwipeRefreshLayout.OnRefreshListener).onRefresh() }
        settle()
        assertEquals(before + 2, fetches())
    }

    // Papyrus' network observer follows a screen through resume and pause.
    @Test
    fun networkObserverFollowsAScreen() {
        // Only created, so the observer is added before start; then start, resume and pause drive
        // its callbacks, and the test passes as long as none of them throws.
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).create()
        screen.get().lifecycle.addObserver(PapyrusNetworkMonitorObserver())
        screen.start().resume().pause()
    }

    @Test
    fun startActionFromExtras() {
        // online() is called here because this test builds Main directly with the extra instead of
        // going through startMain and Splash.
        online()
        val main = Robolectric.buildActivity(MainActivity::class.java,
            Intent(app, MainActivity::class.java).putExtra("START_ACTION", "SETTINGS")).setup().get()
        settle()
        assertTrue(content(main) is SettingsFragment)
    }

    // The 20th login opens the SMS opt-in modal while SMS is off.
    @Test
    fun smsOptInOnTwentiethLogin() {
        // Set to 19 so that the session counted by this start is the 20th.
        Prefs.logInSessions = 19
        // Answers with a single SMS preference.
        server.answer("GET", "v2/Notification/EnrolledNotificationsPreferences",
            listOf(Preference(3, "SMS", "555-0100", false, PreferenceType.SMS)))
        startMain()
        assertEquals(20, Prefs.logInSessions)
        // startMain has already consumed the starts up to Main, so the opt-in must be the very
        // next screen started after it.
        assertEquals(SMSOptInActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    // The Rewards tab shows points, credits and tier progress; a "new" badge is acknowledged on leaving its page.
    @Test
    fun rewardsTabShowsPointsAndAcknowledgesNewBadge() {
        val main = startMain()
        // requireView throws if the rewards fragment has no view yet.
        val fragment = main.rewardsFragment.requireView()
        // startsWith, because the shown text carries more after the number.
        assertTrue(fragment.findViewById<TextView>(R.id.rewards_points_textview).text.startsWith("120"))
        assertTrue(fragment.findViewById<TextView>(R.id.label_drinks_count).text.startsWith("2"))
        assertTrue(fragment.findViewById<TextView>(R.id.label_showers_count).text.startsWith("1"))
        // The expected 270 equals tier 2's 500 less the 230 gallons in answerRewards.
        assertEquals("270", fragment.findViewById<TextView>(R.id.fleet_rewards_next_threshold_textview).text.toString())
        assertEquals(View.VISIBLE, fragment.findViewById<View>(R.id.tabSweepstakeNotification).visibility)
        assertEquals("Truck giveaway", firstSweepstakes(main).findViewById<TextView>(R.id.labelName).text.toString())

        // The punchcards tab is page 1 of the rewards pager.
        fragment.findViewById<View>(R.id.tab_punchcards).performClick()
        settle()
        assertEquals(1, fragment.findViewById<ViewPager2>(R.id.pager).currentItem)
        assertEquals(View.GONE, fragment.findViewById<View>(R.id.tabSweepstakeNotification).visibility)
        // Offer 2 from the unacknowledged answer; the trailing space is the empty body in the
        // recorded string.
        assertTrue(server.requests().contains("POST v2/kwikrewards/2/Acknowledge/fleet "))
    }

    // Reward details page through the weeks of transactions; the credits dialog lists drinks and showers.
    @Test
    fun rewardDetailsPagesWeeksAndCreditsListed() {
        // With tier 2 at 200, the 230 gallons reach it, and its third field, "Silver", is the
        // content description the tracker's node is found by.
        server.answer("GET", "v2/kwikrewards/fleetrewardlevels", Tiers(listOf(Tiers.Tier("1", "1x Base", "", 0), Tiers.Tier("2", "2x Silver", "Silver", 200))))
        val main = startMain()
        main.findViewById<View>(R.id.button_rewardDetails).performClick()
        val details = Robolectric.buildActivity(RewardsDetailsActivity::class.java, next(RewardsDetailsActivity::class.java)).setup().get()
        settle()
        assertEquals("120", details.findViewById<TextView>(R.id.fleet_rewards_points_textview).text.toString())
        assertTrue(details.findViewById<TextView>(R.id.current_multiplier).text.endsWith(" 1x points"))
        // The tracker marks the reached tier with a check.
        compose.onNodeWithContentDescription("Silver").assertExists()
        // Row 0 is the single 40-point transaction from answerRewards.
        assertEquals("40 pts", row(details.findViewById(R.id.rewards_recycler), 0).findViewById<TextView>(R.id.points).text.toString())
        val week = details.findViewById<TextView>(R.id.dateText).text.toString()
        val fetches = server.requests().count { it.startsWith("GET v2/kwikrewards/fleetfuelrewards") }
        // Stepping back a week must change the shown week and fetch the rewards once more.
        details.findViewById<View>(R.id.dateBack).performClick()
        settle()
        assertFalse(week == details.findViewById<TextView>(R.id.dateText).text.toString())
        assertEquals(fetches + 1, server.requests().count { it.startsWith("GET v2/kwikrewards/fleetfuelrewards") })

        // Main is still alive under the details screen in Robolectric, so its credits button can
        // still be tapped.
        main.findViewById<View>(R.id.button_rewardCredits).performClick()
        val credits = Robolectric.buildActivity(RewardCreditsDialog::class.java, next(RewardCreditsDialog::class.java)).setup().get()
        settle()
        val list = credits.findViewById<RecyclerView>(R.id.expiring_recycler)
        // Two rows: the drink credit and the shower credit; row 0 shows the drink credit with its
        // count of 2.
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals("2 drinks", row(list, 0).findViewById<TextView>(R.id.reward_name).text.toString())
    }

    // Enter a sweepstakes (entries, rules accepted, confirm, POST contest), then the review prompt leads to the store.
    @Test
    fun sweepstakesEntryThenReviewPrompt() {
        // The entry POST is answered with an empty object.
        server.answer("POST", "v2/kwikrewards/contest/fleet", emptyMap<String, Any>())
        val main = startMain()
        firstSweepstakes(main).findViewById<View>(R.id.button_add).performClick()
        forResult(SweepstakesDetailActivity::class.java) { detail ->
            // Enter with no entries chosen shows the selector's error box.
            detail.findViewById<PKICheckBox>(R.id.terms_checkbox).isChecked = true
            detail.findViewById<View>(R.id.button_next).performClick()
            // Consumes the error dialog's start so that later next calls look past it.
            next(AlertDialog::class.java)
            detail.findViewById<SweepstakesEntrySelector>(R.id.selector_entries).editText.performClick()
            forResult(SelectorDialog::class.java) { selector ->
                row(selector.recycler, 1).performClick()
            }
            detail.findViewById<PKICheckBox>(R.id.terms_checkbox).isChecked = true
            detail.findViewById<View>(R.id.button_next).performClick()
            // The confirmation dialog; its positive button sends the entry POST.
            Robolectric.buildActivity(AlertDialog::class.java, next(AlertDialog::class.java)).setup().get()
                .findViewById<View>(R.id.button_positive).performClick()
            settle()
        }
        // The body carries the contest's id 5 and the chosen 2 entries.
        assertTrue(server.requests().contains("POST v2/kwikrewards/contest/fleet {\"id\":5,\"amount\":2}"))

        val prompt = Robolectric.buildActivity(ReviewPromptDialog::class.java, next(ReviewPromptDialog::class.java)).setup().get()
        prompt.findViewById<View>(R.id.button_positive).performClick()
        val store = Robolectric.buildActivity(ReviewPromptPlayStoreDialog::class.java, next(ReviewPromptPlayStoreDialog::class.java)).setup().get()
        store.findViewById<View>(R.id.button_positive).performClick()
        // The store button must open the app's page in the market scheme, by its application ID.
        assertEquals("market://details?id=${BuildConfig.APPLICATION_ID}", shadowOf(store).nextStartedActivity.data.toString())
    }

    // A new challenge on the Rewards tab opens its details, where it is started.
    @Test
    fun challengeStartedFromDetails() {
        val challenge = mapOf("id" to 7, "name" to "Visit 3 times", "description" to "Three visits earn a bonus",
            "endDate" to "2027-01-31T00:00:00", "status" to "NEW", "type" to "VISIT", "max" to 3.0, "progress" to 0.0)
        server.answer("GET", "v2/KwikRewards/challenge", listOf(challenge))
        // The start answer is the same challenge with status and progress overridden, since adding
        // pairs to a map replaces existing keys.
        server.answer("POST", "v2/KwikRewards/challenge/start", challenge + ("status" to "ACTIVE") + ("progress" to 1.0))
        startMain()
        compose.onNodeWithText("View Details").performClick()
        // Set up without keeping the activity; the Compose rule finds its content on its own.
        Robolectric.buildActivity(ChallengeTrackerDetailsActivity::class.java, next(ChallengeTrackerDetailsActivity::class.java)).setup()
        compose.onNodeWithText("Start Challenge").performClick()
        settle()
        assertTrue(server.requests().contains("POST v2/KwikRewards/challenge/start {\"id\":7}"))
        // Once started, the button is gone and the remaining-visits text is shown.
        compose.onNodeWithText("Start Challenge").assertDoesNotExist()
        compose.onNodeWithText("Visits Left", substring = true).assertExists()
    }

    private fun startMain(): MainActivity {
        // Splash needs the host online to refresh the saved token.
        online()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        settle()
        // next skips any other screen Splash started and builds Main from its own Intent.
        val main = Robolectric.buildActivity(MainActivity::class.java, next(MainActivity::class.java)).setup().get()
        settle()
        return main
    }

    /**
     * content_container holds the fragment of the current tab.
     */
    private fun content(main: MainActivity): Fragment? = main.supportFragmentManager.findFragmentById(R.id.content_container)

    /**
     * "f0" is the tag ViewPager2's FragmentStateAdapter gives the fragment for item id 0, the
     * rewards pager's first page, whose list holds the sweepstakes.
     */
    private fun firstSweepstakes(main: MainActivity): View =
        row(main.supportFragmentManager.findFragmentByTag("f0")!!.requireView().findViewById(R.id.recyclerView), 0)

    // Lays the list out at a phone's size (the host does no layout for views in a scrolling parent) and gives a row.
    private fun row(list: RecyclerView, position: Int): View {
        // Measured and laid out at 1080 × 1920 pixels; findViewHolderForAdapterPosition returns
        // null for a row that is not bound, so !! fails for a position that does not fit in that
        // height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

}
