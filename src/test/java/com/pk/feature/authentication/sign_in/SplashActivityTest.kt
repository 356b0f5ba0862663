/*
 * Robolectric tests of what the splash screen opens on start against the ApiStandIn server. When
 * signed out it opens onboarding. A newer required version shows a blocking update box, and a
 * current maintenance window opens maintenance. When offline, the cached version rules still
 * apply. Each test begins from a fresh-process state with no auth and no maintenance.
 */
package com.pk.feature.authentication.sign_in

import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.pk.BuildConfig
import com.pk.R
import com.pk.TestHost
import com.pk.feature.authentication.AppAuth
import com.pk.TestHost.online
import com.pk.TestHost.settle
import com.pk.feature.maintenance.MaintenanceActivity
import com.pk.feature.onboarding.OnBoardingActivity
import com.pk.feature.updateBlocking.EnvironmentPrefs
import java.text.SimpleDateFormat
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private val server = TestHost.server
    private val app = ApplicationProvider.getApplicationContext<Application>()

    // Each test has a new App, which starts Koin again.
    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    @Before
    fun signedOutNewProcess() {
        TestHost.newProcess()
        AppAuth.deleteAuth()
        server.setMaintenance(null, null, null, null)
    }

    @Test
    fun signedOutStartShowsOnboarding() {
        // Only the online tests call this; the offline test leaves the monitor with no networks.
        online()
        launch()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(OnBoardingActivity::class.java.name, next.component!!.className)
        val onboarding = Robolectric.buildActivity(OnBoardingActivity::class.java, next).setup().get()
        settle()
        // isShown needs the view and all its ancestors to be visible in an attached window.
        assertTrue(onboarding.findViewById<View>(R.id.button_login).isShown)
        assertTrue(onboarding.findViewById<View>(R.id.button_signup).isShown)
    }

    @Test
    fun requiredUpdateBlocks() {
        // Both versions are far above the build's own, so the update is required.
        server.setVersions("android", "Fleet", "99.0.0", "99.0.0")
        online()
        val splash = launch()
        assertEquals(View.VISIBLE, splash.updateBox.visibility)
        // Without notNow the update cannot be dismissed.
        assertEquals(View.GONE, splash.findViewById<View>(R.id.notNow).visibility)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun maintenanceWindowOpensMaintenance() {
        // No zone is set, so the times are in the JVM's default zone.
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        val now = System.currentTimeMillis()
        // A window from an hour ago to an hour ahead, which contains now.
        server.setMaintenance(format.format(Date(now - 3_600_000)), format.format(Date(now + 3_600_000)), format.format(Date(now)), "Back soon")
        online()
        launch()
        assertEquals(MaintenanceActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun offlineUsesCachedVersions() {
        // Without online(), the splash relies on these stored versions.
        EnvironmentPrefs.minimumVersion = "99.0.0"
        EnvironmentPrefs.recommendedVersion = "99.0.0"
        val splash = launch()
        assertEquals(View.VISIBLE, splash.updateBox.visibility)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    /**
     * setup runs create, start and resume, and settle then lets the server's answers arrive before
     * the test checks anything.
     */
    private fun launch(): SplashActivity = Robolectric.buildActivity(SplashActivity::class.java).setup().get().also { settle() }
}
