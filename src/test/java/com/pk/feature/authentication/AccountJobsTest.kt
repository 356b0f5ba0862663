/*
 * Drives the account jobs end to end under Robolectric against TestHost's server: signing in
 * through AppAuth, a refused code, refreshing an expired session, logging out on an unauthorized
 * reply, signing out from settings, and resetting the password. Each test starts from
 * TestHost.newProcess() with AppAuth cleared and the host online, then steps from screen to screen
 * by building each recorded start's Intent itself. openIdentityServerPage must run before
 * returnFromBrowser, because it sets the interceptor activity and management Intent that the
 * second feeds the browser's answer back through. next consumes the app's recorded starts in
 * order, so each call sees only starts not yet taken.
 */
package com.pk.feature.authentication

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.pk.BuildConfig
import com.pk.R
import com.pk.TestHost
import com.pk.TestHost.online
import com.pk.TestHost.settle
import com.pk.feature.authentication.services.AppAuthPrefs
import com.pk.feature.authentication.sign_in.SplashActivity
import com.pk.feature.mainScreenWith4Tabs.MainActivity
import com.pk.feature.onboarding.INTENT_EXTRA_LOGIN_FAILURE_REASON
import com.pk.feature.onboarding.OnBoardingActivity
import com.pk.shared.dialogs.AlertDialog
import com.pk.shared.models.Enrollment
import com.pk.shared.models.User
import com.pk.shared.repository.UserRepository
import com.pk.shared.sharedPreferences.Prefs
import com.pk.shared.view.forms.PasswordEditText
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import net.openid.appauth.AuthorizationManagementActivity
import net.openid.appauth.RedirectUriReceiverActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import papyrus.core.ui.activity.InterceptorActivity

@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    /**
     * The one server shared through TestHost; signIn registers a user there and returns a token
     * that the tests store as the refresh token or pass to AppAuth.
     */
    private val server = TestHost.server
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The account the server signs in; its username is the email the claims must carry, and its
     * accountId is what the repository must load back.
     */
    private val user = User(accountId = "A1", username = "dana@example.com", firstName = "Dana", lastName = "Driver",
        enrollments = arrayListOf(Enrollment().apply { name = "KWIK-REWARDS-FLEET" }))

    /**
     * Koin keeps one global context per JVM, so it is stopped after each test and the next test's
     * app can start its own.
     */
    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    // AppAuth and its preferences outlive each test's App.
    @Before
    fun signedOut() {
        // newProcess comes first; deleteAuth then clears whatever the AppAuth singleton and its
        // preferences still hold from an earlier test.
        TestHost.newProcess()
        AppAuth.deleteAuth()
        online()
    }

    @Test
    fun signInKeepsTokensEncryptedAndRoutesToMain() {
        // Registers the user whose claims the issued tokens will carry.
        server.signIn(user)
        val (management, browserIntent) = openIdentityServerPage()
        // The browser follows the page; the identity server redirects to the app with a code.
        val page = URL(browserIntent.data.toString()).openConnection() as HttpURLConnection
        // Redirects are not followed, so the 302 and its Location header (the app's redirect URI
        // with the code) can be read and handed to the app as a browser would.
        page.instanceFollowRedirects = false
        assertEquals(302, page.responseCode)
        returnFromBrowser(management, page.getHeaderField("Location"))

        val splash = next(SplashActivity::class.java)
        // Splash must start in a cleared task, so the sign-in screens left behind are dropped.
        assertTrue(splash.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(AppAuth.isLoggedIn)
        assertEquals("dana@example.com", AppAuth.claims?.email)
        assertNotNull(AppAuthPrefs.loadRefreshToken())
        // The loaded token and the stored property must differ, which holds when the preference
        // keeps cipher text rather than the token itself.
        assertNotEquals(AppAuthPrefs.loadRefreshToken(), AppAuthPrefs.refreshToken)
        // Splash is built from the recorded Intent; settle lets its loading finish so it starts
        // Main.
        Robolectric.buildActivity(SplashActivity::class.java, splash).setup()
        settle()
        next(MainActivity::class.java)
    }

    // The config's hash is taken from the file itself, so a changed auth_config is told apart.
    @Test
    fun authConfigHashIsOfTheConfigFile() {
        // The raw bytes are hashed, not the parsed JSON, so even a whitespace change in the file
        // changes the expected hash.
        val file = app.resources.openRawResource(R.raw.auth_config).use { it.readBytes() }
        assertEquals(okio.ByteString.of(*file).sha256().base64(), AppAuthConfig.configHash)
    }

    @Test
    fun refusedCodeReturnsToOnboardingWithReason() {
        server.signIn(user)
        val (management, browserIntent) = openIdentityServerPage()
        // A code the server does not know, but with the state from AppAuth's own request: AppAuth
        // accepts the redirect, and only the token exchange fails.
        returnFromBrowser(management, "com.fuelstop.fleet:/oauth2redirect?code=unknown&state=" + browserIntent.data!!.getQueryParameter("state"))

        val onboarding = next(OnBoardingActivity::class.java)
        // The token endpoint's OAuth error code reaches onboarding as the failure-reason extra.
        assertEquals("invalid_grant", onboarding.getStringExtra(INTENT_EXTRA_LOGIN_FAILURE_REASON))
        assertFalse(AppAuth.isLoggedIn)
    }

    @Test
    fun sessionRefreshesExpiredTokenForTheAuthHeader() {
        // Only a stored refresh token exists and nothing is in memory, so the repository's load
        // must refresh before it can send an auth header.
        val stored = server.signIn(user)
        AppAuthPrefs.saveRefreshToken(stored)
        var loaded: User? = null
        // observeForever needs no lifecycle owner; the observer keeps the last loaded user for the
        // asserts.
        UserRepository.get(true).observeForever { loaded = it.data }
        settle()
        assertEquals("A1", loaded?.accountId)
        assertNotNull(AppAuth.authHeader)
        // The refresh replaced the saved token, so what the preferences now hold differs from the
        // token first stored.
        assertNotEquals(stored, AppAuthPrefs.loadRefreshToken())
    }

    @Test
    fun unauthorizedWhileOnlineLogsOut() {
        // Puts a session in memory whose expiry is an hour (3,600,000 ms) ahead, so no refresh is
        // tried first and the server's answer to the unknown "revoked" token decides what happens.
        AppAuth.onRefresh("revoked", server.signIn(user), "Bearer", System.currentTimeMillis() + 3_600_000)
        UserRepository.get(true).observeForever { }
        settle()
        // Android requires NEW_TASK when an activity is started from a context that is not an
        // activity.
        assertTrue(next(OnBoardingActivity::class.java).flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        assertFalse(AppAuth.isLoggedIn)
    }

    @Test
    fun signOutFromSettingsRevokesAndClearsAuth() {
        AppAuthPrefs.saveRefreshToken(server.signIn(user))
        openSettings().findViewById<View>(R.id.sign_out).performClick()
        val dialog = Robolectric.buildActivity(AlertDialog::class.java, next(AlertDialog::class.java)).setup().get()
        // Captured before confirming, because signing out clears it and the token is needed
        // afterwards to ask the server directly.
        val refreshToken = AppAuth.refreshToken
        dialog.findViewById<View>(R.id.button_positive).performClick()
        settle()

        val onboarding = next(OnBoardingActivity::class.java)
        assertTrue(onboarding.flags and (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0)
        assertFalse(AppAuth.isLoggedIn)
        assertTrue(Prefs.accountId.isNullOrEmpty())
        // 400 from the token endpoint shows that the server no longer accepts the old refresh
        // token after sign-out.
        assertEquals(400, refresh(refreshToken!!))
    }

    @Test
    fun resetPasswordFromSettingsPutsTheNewPassword() {
        AppAuthPrefs.saveRefreshToken(server.signIn(user))
        // The PUT answer must be registered before the tap, or the reset screen's request would
        // find no reply.
        server.answer("PUT", "v2/account/user/password", mapOf("success" to true))
        openSettings().findViewById<View>(R.id.reset_password).performClick()
        // Lets the half-second guard against repeated taps pass before the reset screen's button
        // is tapped.
        userPause()
        val reset = Robolectric.buildActivity(ResetPasswordActivity::class.java, next(ResetPasswordActivity::class.java)).setup().get()
        reset.findViewById<PasswordEditText>(R.id.currentPassword).setText("OldPass123")
        reset.findViewById<PasswordEditText>(R.id.create_password).setText("NewPass456")
        reset.findViewById<PasswordEditText>(R.id.verify_password).setText("NewPass456")
        // Looked up inside not_docked_button, so the ID resolves to the button within that
        // container.
        reset.findViewById<View>(R.id.not_docked_button).findViewById<View>(R.id.button_next).performClick()
        settle()

        // Requests are recorded as "METHOD path body" strings; lastOrNull takes the latest PUT,
        // and orEmpty turns a missing one into a failed assert whose message lists every request.
        val put = server.requests().lastOrNull { it.startsWith("PUT v2/account/user/password") }
        assertTrue(server.requests().toString(), put.orEmpty().contains("OldPass123") && put.orEmpty().contains("NewPass456"))
        assertTrue(reset.isFinishing)
    }

    // Onboarding → log in → AppAuthActivity → AppAuth's management screen, which opens the browser on the identity server's page.
    private fun openIdentityServerPage(): Pair<org.robolectric.android.controller.ActivityController<AuthorizationManagementActivity>, Intent> {
        // AppAuth needs a browser to open its page, so one is installed before the login tap.
        installBrowser()
        val onboarding = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        settle()
        onboarding.findViewById<View>(R.id.button_login).performClick()
        // AppAuthActivity is built from the Intent onboarding started, then the
        // InterceptorActivity it started in turn.
        val appAuth = Robolectric.buildActivity(AppAuthActivity::class.java, next(AppAuthActivity::class.java)).setup().get()
        interceptor = Robolectric.buildActivity(InterceptorActivity::class.java, next(InterceptorActivity::class.java)).setup().get()
        // AppAuthActivity must still be open, waiting for the sign-in result.
        assertFalse(appAuth.isFinishing)
        // The management Intent the interceptor started for a result; it is kept so
        // returnFromBrowser can answer that same request.
        managementIntent = shadowOf(interceptor).nextStartedActivityForResult.intent
        val management = Robolectric.buildActivity(AuthorizationManagementActivity::class.java, managementIntent).setup()
        // The management screen's start of the browser shows up among the starts recorded on the
        // application.
        val browserIntent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browserIntent.action)
        return management to browserIntent
    }

    /**
     * Both are set by openIdentityServerPage and read by returnFromBrowser, which throws
     * UninitializedPropertyAccessException if it runs first.
     */
    private lateinit var interceptor: InterceptorActivity
    private lateinit var managementIntent: Intent

    // What a browser does with the redirect: opens the app's receiver, which hands the answer to AppAuth's screen,
    // whose result returns to AppAuthActivity.
    private fun returnFromBrowser(management: org.robolectric.android.controller.ActivityController<AuthorizationManagementActivity>, location: String) {
        // Paused as when the browser covers it.
        management.pause()
        // Only created: AppAuth's receiver forwards the redirect in onCreate by starting the
        // management screen again with the answer.
        Robolectric.buildActivity(RedirectUriReceiverActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(location))).create()
        // newIntent delivers that start, and resume lets the management screen read the answer and
        // finish with a result.
        management.newIntent(next(AuthorizationManagementActivity::class.java)).resume()
        val result = shadowOf(management.get())
        // Delivers that result to the interceptor as the answer to its original request for a
        // result.
        shadowOf(interceptor).receiveResult(managementIntent, result.resultCode, result.resultIntent)
        settle()
    }

    // Robolectric has no browser; AppAuth looks for one that handles all http and https pages.
    private fun installBrowser() {
        // A made-up package and activity, so Robolectric's package manager has something to
        // resolve.
        val browser = ComponentName("org.example.browser", "org.example.browser.Main")
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = browser.packageName
            // AppAuth reads a browser's signatures when it describes the browser, so the package
            // carries one.
            signatures = arrayOf(Signature("00"))
        })
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_BROWSABLE)
            addDataScheme("http")
            addDataScheme("https")
        })
    }

    private fun openSettings(): Activity {
        // The SETTINGS start action makes Main open on settings, where the sign-out and reset
        // buttons live.
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("START_ACTION", "SETTINGS")).setup().get()
        settle()
        return main
    }

    // The next screen of this kind the app started (skipping others, such as the first-run tutorial).
    private fun next(screen: Class<out Activity>): Intent {
        // Collects the class names passed over, so a failure can report what was started instead.
        val skipped = mutableListOf<String?>()
        while (true) {
            // When no recorded start is left, the test fails with the screens skipped; skipped
            // starts are consumed and later calls do not see them, e.g. a tutorial start passed
            // over by next(MainActivity) is gone.
            val intent = shadowOf(app).nextStartedActivity ?: throw AssertionError("${screen.simpleName} not started, but $skipped")
            if (intent.component?.className == screen.name) return intent
            skipped += intent.component?.className
        }
    }

    // Taps on buttons that ignore repeats for half a second come this much apart.
    private fun userPause() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /**
     * Asks the token endpoint directly, outside AppAuth, for a refresh with the given token and
     * returns only the HTTP status, e.g. 400 once sign-out has revoked it.
     */
    private fun refresh(refreshToken: String): Int = (URL(server.url() + "connect/token").openConnection() as HttpURLConnection).run {
        requestMethod = "POST"
        doOutput = true
        outputStream.use { it.write("grant_type=refresh_token&refresh_token=$refreshToken".toByteArray()) }
        responseCode
    }
}
