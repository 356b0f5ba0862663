/*
 * Plays the games feature from MainActivity under Robolectric, with replies from TestHost
 * registered for endpoints under the games path. Each test signs in from a fresh process state in
 * signIn(), opens a game through main().openGame(...), then follows the screens the app starts.
 * started() drains the started intents and unwraps those wrapped in InterceptorActivity; it keeps
 * the raw one so pickerResult() can answer a picker. Sweepstakes and voucher replies go through
 * json() so their dates serialize in the API's form, and sweepstakes() builds the shared detail
 * reply. Compose nodes are reached through the empty compose rule, and views through the fragment
 * content() finds.
 */
package com.pk.feature.game

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Looper
import android.os.ResultReceiver
import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.isOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.pk.R
import com.pk.TestHost
import com.pk.TestHost.online
import com.pk.TestHost.settle
import com.pk.feature.authentication.services.AppAuthPrefs
import com.google.gson.GsonBuilder
import com.pk.feature.mainScreenWith4Tabs.MainActivity
import com.pk.feature.rewards.brewers.BrewersRedeemVoucherActivity
import com.pk.shared.dialogs.AlertDialog
import com.pk.shared.models.User
import com.pk.shared.repository.games.BrewerVoucher
import com.pk.shared.repository.games.GameDetails
import com.pk.shared.repository.games.GameList
import com.pk.shared.repository.games.GamePrizes
import com.pk.shared.repository.games.GameTerms
import com.pk.shared.repository.games.GameType
import com.pk.shared.repository.games.PrizeType
import com.pk.shared.repository.games.SectionType
import com.pk.shared.repository.games.Sweepstake
import com.pk.shared.repository.games.SweepstakesGameDetails
import java.time.Duration
import java.util.Date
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
import org.robolectric.annotation.Config

// A phone-sized screen: Robolectric's default (320x470dp) leaves the content under the toolbar and bottom bar too short to show the games.
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class GameJobsTest {
    private val server = TestHost.server
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Base path of every game endpoint below, for example "$games/7/terms/fleet" for game 7.
     */
    private val games = "v2/KwikRewards/Offers/Games"

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Stops Koin after every test, so the next newProcess() can start it again.
     */
    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    // Signed in as the app keeps it: the refresh token stored, exchanged at connect/token on the first call.
    @Before
    fun signIn() {
        TestHost.newProcess()
        // This user has only an id, a username and a first name.
        AppAuthPrefs.saveRefreshToken(server.signIn(User(accountId = "42", username = "dana@example.com", firstName = "Dana")))
        online()
    }

    @Test
    fun acceptingTermsOpensTheGameOfItsType() {
        // Terms with a single description section, whose text is looked for in the list.
        server.answer("GET", "$games/7/terms/fleet", GameTerms(offerID = 7, sections = listOf(GameTerms.Section(text = "Scratch daily", type = SectionType.DESCRIPTION))))
        server.answer("POST", "$games/7/termsconditions/fleet", true)
        server.answer("GET", "$games/7/points/fleet", GameDetails(id = 7, name = "Lucky Scratch"))
        val main = main()
        // A game whose terms aren't accepted opens on the terms page first.
        main.openGame(GameList.Game(GameType.SCRATCH_OFF, 7, name = "Lucky Scratch", hasAcceptedTerms = false))
        settle()
        val terms = content(main) as GameTermsFragment
        val rows = terms.recycler
        assertTrue(texts(rows).contains("Scratch daily"))
        // checkbox, then the play button it enables
        rows.scrollToPosition(3)
        settle()
        // Row 2 holds the checkbox and row 3 the play button. Scrolling to row 3 first makes both
        // holders exist, since findViewHolderForAdapterPosition returns null for rows that are not
        // laid out.
        rows.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.checkbox).performClick()
        settle()
        rows.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.button).performClick()
        settle()
        // Accepting must post to the game's terms endpoint before its details open.
        assertTrue(server.requests().any { it.startsWith("POST $games/7/termsconditions/fleet") })
        // After acceptance the content swaps to the game's details, titled from the points reply.
        val details = content(main) as GameDetailsFragment
        assertEquals("Lucky Scratch", details.gameTitle.text.toString())
    }

    @Test
    fun freeTicketPlaysScratchOff() {
        playFreeTicket(GameType.SCRATCH_OFF, 8, "Lucky Scratch")
        // The free ticket is spent through the redeem post before play starts.
        assertTrue(server.requests().any { it.startsWith("POST $games/8/redeem/fleet") })
        val play = started(ScratchOffActivity::class.java)
        // The cover image can't be fetched here, so the prize shows without scratching.
        val scratch = Robolectric.buildActivity(ScratchOffActivity::class.java, play).setup().get()
        settle()
        // The prize of type NONE shows the no-luck header.
        assertEquals(app.getString(R.string.sorry_no_luck_this_time), scratch.findViewById<TextView>(R.id.header).text.toString())
        assertTrue(scratch.findViewById<View>(R.id.prizeBox).isShown)
    }

    @Test
    fun pullTabShowsThePrizeOnceEveryTabIsRevealed() {
        playFreeTicket(GameType.PULL_TAB, 9, "Lucky Tabs")
        val tabs = Robolectric.buildActivity(PullTabActivity::class.java, started(PullTabActivity::class.java)).setup().get()
        // The prize names no images: the tabs are prepared with the bundled fallbacks; each frame is drawn by hand.
        settle()
        // Each call draws the curl view once into an offscreen bitmap of its own size.
        val frame = { tabs.pageCurlView.draw(Canvas(Bitmap.createBitmap(tabs.pageCurlView.width, tabs.pageCurlView.height, Bitmap.Config.ARGB_8888))) }
        frame()
        // Two seconds of main looper time pass without a reveal, and the prize stays hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertFalse(tabs.prizeBox.isShown)
        tabs.revealAll.performClick()
        // Ten rounds of settle and draw carry the reveal through its frames.
        repeat(10) { settle(); frame() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(tabs.prizeBox.isShown)
        // Once every tab is revealed, the reveal-all button is hidden and the prize shows.
        assertFalse(tabs.revealAll.isShown)
        assertEquals(app.getString(R.string.sorry_no_luck_this_time), tabs.header.text.toString())
    }

    @Test
    fun sweepstakesGameEntersWithPoints() {
        // The second sweepstakes game of the list: its entry posts to its own id.
        val game = GameList.Game(GameType.SWEEPSTAKES, 11, name = "Big Game")
        // Two sweepstakes games; the one opened has id 11, so a post to game 10 would miss its
        // reply.
        server.answer("GET", "$games/fleet", listOf(GameList.Game(GameType.SWEEPSTAKES, 10, name = "Other Game"), game))
        server.answer("GET", "$games/11/Sweepstakes/fleet", json(sweepstakes(game, points = 10)))
        // Entry answers with no body.
        server.answer("POST", "$games/11/EnterSweepstakes/fleet", null)
        val main = main()
        main.openGame(game)
        settle()
        compose.onNodeWithText("Enter Now").performClick()
        val detail = Robolectric.buildActivity(GameSweepstakesDetailActivity::class.java, started(GameSweepstakesDetailActivity::class.java)).setup().get()
        settle()
        // The entry picker (a dialog screen) answers through the result its launcher waits for.
        detail.selector.editText.performClick()
        // Records the raw wrapper intent in lastStarted, whose "callback" extra pickerResult()
        // reads.
        started(com.pk.shared.dialogs.SelectorDialog::class.java)
        // RESULT_OK with a result intent choosing "2", as the picker screen would send it.
        pickerResult().send(Activity.RESULT_OK, Bundle().apply { putParcelable("result", Intent().putExtra("selectedItem", "2")) })
        settle()
        compose.onNodeWithText("Enter Sweepstakes").performClick()
        val confirm = Robolectric.buildActivity(AlertDialog::class.java, started(AlertDialog::class.java)).setup().get()
        confirm.findViewById<View>(R.id.button_positive).performClick()
        settle()
        // quantity 2 is the picked entry count; the post goes to game 11's own endpoint.
        assertTrue(server.requests().contains("POST $games/11/EnterSweepstakes/fleet {\"id\":5,\"quantity\":2}"))
        // A confirmed entry closes the detail screen.
        assertTrue(detail.isFinishing)
    }

    // A taller screen, so the link shows without scrolling the list.
    @Config(qualifiers = "w411dp-h1400dp")
    @Test
    fun redeemEntriesLinkOpensTheVisitExchange() {
        val game = GameList.Game(GameType.SWEEPSTAKES, 11, name = "Big Game")
        server.answer("GET", "$games/fleet", listOf(game))
        server.answer("GET", "$games/11/Sweepstakes/fleet", json(sweepstakes(game, points = 10)))
        val main = main()
        main.openGame(game)
        settle()
        // The button label comes from resources, so it matches whatever the string holds.
        compose.onNodeWithText(app.getString(R.string.redeem_entries_button)).performClick()
        // The gameId extra must be 11; the default of 0 makes a missing extra fail.
        assertEquals(11, started(GameVisitExchangeActivity::class.java).getIntExtra("gameId", 0))
    }

    @Test
    fun voucherGameShowsVouchersMarksUsedAndRedeems() {
        // 200 lets the first tick of the used toggle succeed.
        openVoucherGame(200)
        compose.onNodeWithText("TIX-3").assertExists()
        // isToggleable finds the voucher's single used toggle; performScrollTo brings it into view
        // first.
        compose.onNode(isToggleable()).performScrollTo().performClick()
        settle()
        // The PATCH body names voucher 3 from the voucher list, offer 12 (the game's id) and the
        // new used state.
        assertTrue(server.requests().contains("PATCH v2/GameVoucher/use {\"voucherId\":3,\"offerId\":12,\"isUsed\":true}"))
        compose.onNodeWithText("REDEEM POINTS").performScrollTo().performClick()
        val redeem = Robolectric.buildActivity(BrewersRedeemVoucherActivity::class.java, started(BrewersRedeemVoucherActivity::class.java)).setup().get()
        settle()
        // The redeem screen shows the sweepstake's description from sweepstakes().
        assertEquals("Win a truck", redeem.description.text.toString())
    }

    @Test
    fun voucherTickAnsweredWithAnErrorThenAccepted() {
        // 500 makes the first tick's PATCH fail.
        val main = openVoucherGame(500)
        compose.onNode(isToggleable()).performScrollTo().performClick()
        settle()
        // The failure is shown in an AlertDialog activity.
        started(AlertDialog::class.java)
        // The loading overlay is hidden again after the error.
        assertEquals(View.GONE, main.findViewById<View>(R.id.layout_loading).visibility)
        // From here the PATCH succeeds, and the reloaded list marks voucher 3 as used, which the
        // toggle must show.
        server.answer("PATCH", "v2/GameVoucher/use", null)
        server.answer("GET", "v2/GameVoucher/userVouchers/12/fleet", json(listOf(BrewerVoucher(3, "TIX-3", true, Date(), "42", "Two seats", 12, true, null))))
        compose.onNode(isToggleable()).performScrollTo().performClick()
        settle()
        // The vouchers load again after the tick; on a busy machine they take longer than settle().
        compose.waitUntil(5_000) { compose.onAllNodes(isToggleable() and isOn()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(isToggleable()).assertIsOn()
        assertEquals(View.GONE, main.findViewById<View>(R.id.layout_loading).visibility)
    }

    // The voucher game opened from the main screen, with one unused voucher; a tick's PATCH answers patchStatus.
    private fun openVoucherGame(patchStatus: Int): MainActivity {
        // A BREWERS game still loads its details from the Sweepstakes endpoint.
        val game = GameList.Game(GameType.BREWERS, 12, name = "Ballpark")
        server.answer("GET", "$games/fleet", listOf(game))
        server.answer("GET", "$games/12/Sweepstakes/fleet", json(sweepstakes(game, points = 400)))
        server.answer("GET", "v2/GameVoucher/userVouchers/12/fleet", json(listOf(BrewerVoucher(3, "TIX-3", true, Date(), "42", "Two seats", 12, false, null))))
        // Status only, with no body; the test picks success or failure.
        server.answer("PATCH", "v2/GameVoucher/use", patchStatus, null)
        return main().also {
            it.openGame(game)
            // The vouchers load from the screen's first composition; on a busy machine they take longer than settle().
            compose.waitUntil(5_000) { compose.onAllNodesWithText("TIX-3").fetchSemanticsNodes().isNotEmpty() }
        }
    }

    private fun sweepstakes(game: GameList.Game, points: Int): SweepstakesGameDetails {
        // Milliseconds in a day: 24 × 60 × 60 × 1000 = 86,400,000.
        val day = 86_400_000L
        // Open from a day ago to 30 days ahead of the run time, so the sweepstake is current
        // whenever the tests run.
        val sweepstake = Sweepstake(0, "Win a truck", Date(System.currentTimeMillis() + 30 * day), 5, null, Date(System.currentTimeMillis() - day), null, "Truck")
        // Carries the game's id and name and the given points, so every game endpoint gets details
        // that match the game opened.
        return SweepstakesGameDetails("", true, game.id, false, 3, game.name, points, "Points", 0, listOf(sweepstake), "", "", "", 1.0)
    }

    // Dates as the API writes them (DateDeserializer's form).
    private fun json(body: Any) = GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create().toJsonTree(body)

    /**
     * Raw intent found by the last started() call, still wrapped if it was wrapped.
     */
    private var lastStarted: Intent? = null

    // The activity the app started last of this class; Navigator wraps those it wants a result from in InterceptorActivity.
    private fun started(screen: Class<*>): Intent {
        // generateSequence ends when nextStartedActivity returns null, so every started intent is
        // drained and earlier matches are dropped; last{} throws if none matches. A wrapper is
        // matched by the "intent" extra it carries.
        val raw = generateSequence { shadowOf(app).nextStartedActivity }.toList()
            .last { (it.getParcelableExtra<Intent>("intent") ?: it).component?.className == screen.name }
        lastStarted = raw
        // Returns the inner intent, so callers can build the screen from it directly.
        return raw.getParcelableExtra<Intent>("intent") ?: raw
    }

    /**
     * Throws unless started() has found a screen whose intent carries a "callback" receiver.
     */
    private fun pickerResult(): ResultReceiver = lastStarted!!.getParcelableExtra("callback")!!

    /**
     * Builds MainActivity directly, skipping the splash, and settles its first loads.
     */
    private fun main(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { settle() }

    /**
     * Throws when the container holds no fragment.
     */
    private fun content(main: MainActivity): Fragment = main.supportFragmentManager.findFragmentById(R.id.content_container)!!

    // Opens a game of the given type from the main screen and plays its free ticket; the redeem answers no prize.
    private fun playFreeTicket(type: GameType, id: Int, name: String) {
        // One free ticket, which the details page offers to play.
        server.answer("GET", "$games/$id/points/fleet", GameDetails(id = id, name = name, freeTicket = GameDetails.FreeTicket(count = 1, name = "Daily ticket")))
        // The redeem answers a single prize of type NONE, so every play here ends without a prize.
        server.answer("POST", "$games/$id/redeem/fleet", GamePrizes(name, type.value, "", listOf(GamePrizes.Prize(title = "No prize", prizeType = PrizeType.NONE))))
        val main = main()
        main.openGame(GameList.Game(type, id, name = name))
        settle()
        (content(main) as GameDetailsFragment).freeTickets.performClick()
        settle()
    }

    /**
     * Depth-first through the tree; any TextView subclass, such as a Button, adds its text, and
     * other leaves add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
