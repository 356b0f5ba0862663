/*
 * Robolectric end-to-end test that runs the app from the splash screen to the main screen against
 * the ApiStandIn server. It checks that the marketing SDK started its session, fetched its config
 * and uploaded a screen-view event. The companion resets the SDK's static state once before the
 * class runs. Each test stops Koin afterwards so the next App can start it again.
 */
package app.melvalor.core

import android.os.Looper
import com.pk.TestHost
import com.pk.TestHost.next
import com.pk.TestHost.online
import com.pk.TestHost.settle
import com.pk.feature.authentication.services.AppAuthPrefs
import com.pk.feature.authentication.sign_in.SplashActivity
import com.pk.feature.mainScreenWith4Tabs.MainActivity
import com.pk.shared.models.Enrollment
import com.pk.shared.models.LoyaltyCard
import com.pk.shared.models.LoyaltyCards
import com.pk.shared.models.User
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MarketingSdkTest {
    companion object {
        // Before the app is created: the stand-in and pk.server, and the SDK as a new process holds it (Robolectric
        // keeps its singletons from earlier tests; a device would not).
        @BeforeClass
        @JvmStatic
        fun newProcess() {
            // Reading the lazy property starts the server and sets the base URL property, which
            // must happen before the app is created.
            TestHost.server
            SdkCore.initCalled.set(false)
            SdkCore.sInitialized = false
            ServiceLocator.store = null
            ServiceLocator.config = null
            ServiceLocator.session = null
            ServiceLocator.globalLog = null
            ServiceLocator.events = null
            ServiceLocator.sender = null
            ServiceLocator.campaigns = null
            ServiceLocator.messageUiManager = null
            ServiceLocator.networkMonitor = null
            ServiceLocator.pushTokenUpdater = null
            Screen.allScreens.clear()
        }
    }

    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    // The app starts the SDK's session with its configuration; the SDK fetches its config from the stand-in
    // and uploads the app's tracked actions (the Rewards screen view, with the user id from the loyalty card).
    @Test
    fun appStartsSessionAndEventsArrive() {
        val server = TestHost.server
        TestHost.newProcess()
        // signIn's return value is stored as the refresh token, so the app starts already signed
        // in as this user.
        AppAuthPrefs.saveRefreshToken(server.signIn(User(accountId = "42", username = "dana@example.com",
            enrollments = arrayListOf(Enrollment().apply { name = "KWIK-REWARDS-FLEET" }))))
        // The card number in this answer is the value the event's userId must carry.
        server.answer("GET", "v2/kwikrewards/cards/fleet", LoyaltyCards(arrayListOf(LoyaltyCard("7089000011112222"))))
        online()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        settle()
        Robolectric.buildActivity(MainActivity::class.java, next(MainActivity::class.java)).setup()
        settle()
        // Advances the main looper's clock two seconds so that work the app or the SDK posted with
        // a delay runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        settle()

        assertTrue(ServiceLocator.getSession().started)
        val marketing = server.marketing
        assertTrue(marketing.requests().toString(), marketing.requests().any {
            // Requests are recorded as "METHOD path" strings, and the middle path segment may
            // vary.
            it.matches(Regex("GET /api/dataset/fleetandroid/appConfig/.*\\?_ak=fuelstopfleet"))
        })
        assertTrue(marketing.events().toString(), marketing.events().any {
            it["action"].asString == "Fleet App - View Rewards Page" && it["userId"]?.asString == "7089000011112222"
        })
    }
}
