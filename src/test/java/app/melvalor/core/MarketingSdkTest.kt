package app.melvalor.core

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.pk.TestHost.settle
import com.pk.feature.authentication.sign_in.SplashActivity
import com.pk.initializers.MelvalorInitializer
import com.pk.shared.analytics.Analytics
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MarketingSdkTest {
    // Each test has a new App, which starts Koin again.
    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    @Test
    fun appStartsSdkAndTrackedActionIsQueuedWithUserId() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        assertTrue(SdkCore.sInitialized)
        assertSame(app, ServiceLocator.application)

        Robolectric.buildActivity(SplashActivity::class.java).setup()
        settle()

        MelvalorInitializer.setUserId("4001")
        Analytics.trackRewardsScreenViewed()
        settle()
        val event = ServiceLocator.getEvents().queue.last()
        assertEquals("Fleet App - View Rewards Page", event.getString("action"))
        assertEquals("4001", event.getString("userId"))
        assertEquals("Global", event.getString(".ri"))
    }
}
