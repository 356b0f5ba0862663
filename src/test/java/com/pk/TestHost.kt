/*
 * Shared Robolectric helpers: a lazily started ApiStandIn server, a reset of app singletons to the
 * state of a fresh process, a simulated network, result passing through InterceptorActivity, and a
 * fixed wait for server answers. HostListener runs before any test and fixes the port and base
 * URL, so the lazy server and the first app agree on one address.
 */
package com.pk

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.pk.feature.authentication.AppAuth
import com.pk.initializers.BaseUrls
import com.pk.shared.AppState
import com.pk.stubs.ApiStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.runner.Description
import org.junit.runner.notification.RunListener
import org.robolectric.Robolectric
import papyrus.core.ui.activity.InterceptorActivity
import org.robolectric.Shadows.shadowOf
import java.net.ServerSocket
import java.time.Duration
import papyrus.core.network.NetworkMonitor

/** The host's part that tests share: the API stand-in, a network, and time for answers to arrive. */
object TestHost {
    /**
     * One stand-in for the whole run, since the app builds its Retrofit once, on its first call; on the free port
     * that HostListener took, or -Dpk.port.
     */
    val server: ApiStandIn by lazy {
        // Falls back to port 0, any free port, when pk.port is unset. Setting the property again
        // keeps it equal to the server's actual URL.
        ApiStandIn.start(Integer.getInteger("pk.port", 0)).also { System.setProperty(BaseUrls.PROPERTY, it.url()) }
    }

    /**
     * Robolectric keeps the app's singletons between tests, where a device starts a new process: tokens, caches and
     * known networks start empty, and the stand-in answers the current version with no maintenance.
     */
    fun newProcess() {
        AppAuth.lock()
        AppState.clearUserData()
        // Empties the monitor's known networks, so a test stays offline until it calls online().
        NetworkMonitor.connectedNetworks.clear()
        server.setVersions("android", "Fleet", BuildConfig.VERSION_NAME, BuildConfig.VERSION_NAME)
        server.setMaintenance(null, null, null, null)
    }

    // Robolectric reports no network to the app's monitor; a device would.
    fun online() {
        val connectivity = ApplicationProvider.getApplicationContext<Application>().getSystemService(ConnectivityManager::class.java)
        // activeNetwork!! relies on Robolectric reporting an active network by default.
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
    }

    // The app's Navigator opens a screen for a result through InterceptorActivity, which hands the screen's result
    // to the caller's callback; the host plays the system's part of passing the result back.
    fun <T : Activity> forResult(type: Class<T>, use: (T) -> Unit) {
        // Fails unless the app's last started screen is InterceptorActivity, which then starts the
        // target screen for a result.
        val interceptor = Robolectric.buildActivity(InterceptorActivity::class.java, next(InterceptorActivity::class.java)).setup().get()
        val request = shadowOf(interceptor).nextStartedActivityForResult.intent
        // The interceptor's start is also recorded on the application, so this call consumes that
        // record and checks its type.
        next(type)
        val screen = Robolectric.buildActivity(type, request).setup().get()
        settle()
        use(screen)
        // Advances the clock one second so a delayed finish runs before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(screen.isFinishing)
        // Calls the interceptor's onActivityResult with the screen's result code and data, as the
        // system would.
        shadowOf(interceptor).receiveResult(request, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        settle()
    }

    // The screen the app started last, which must be of the given type.
    fun next(type: Class<*>): Intent =
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity.also { assertEquals(type.name, it.component!!.className) }

    // Lets the stand-in's answers reach the main thread.
    fun settle() = repeat(20) {
        // Always 20 rounds of 50 ms, about one second. The sleeps give the server's threads time
        // to answer before the next idle.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(50)
    }
}

/**
 * Set in surefire before the first test: a device ends only the app on an uncaught exception, while Crashlytics'
 * handler, with no handler below it, ends the whole host JVM; this one prints the exception, as the JVM does. It sets
 * pk.server before the first app starts too, on a free port (or -Dpk.port): the marketing SDK takes its hosts once, from
 * the first app.
 */
class HostListener : RunListener() {
    override fun testRunStarted(description: Description?) {
        // The handler prints and returns, so the failing thread ends but the JVM keeps running.
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("Uncaught in ${thread.name}"); e.printStackTrace() }
        // Port 0 asks the OS for a free port. The socket is closed at once, and the number is
        // published as pk.port, which TestHost.server then binds.
        val port = Integer.getInteger("pk.port") ?: ServerSocket(0).use { it.localPort }.also { System.setProperty("pk.port", "$it") }
        System.setProperty(BaseUrls.PROPERTY, "http://127.0.0.1:$port/")
    }
}
