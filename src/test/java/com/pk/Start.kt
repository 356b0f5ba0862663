/*
 * Drives the app screen by screen. Each started activity is built from the intent that started it
 * and given time to load, then dumped as its visible texts and a 1080×1920 PNG. The loop follows
 * the intent each screen starts next and stops when none arrives within the settle window. The
 * server lives in the companion for the whole run.
 */
package com.pk

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.pk.initializers.BaseUrls
import com.pk.stubs.ApiStandIn
import java.io.File
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README, "Start"): `mvn -o -q test -Dtest=Start`. Starts the API stand-in, then runs the app from
 * the manifest as a user starts it: the launcher with a network, each screen it goes on to, until the flow settles.
 * Prints each screen's texts and writes its screenshot to target/start-<screen>.png. Not part of the test suite (its
 * name is outside Surefire's patterns).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    companion object {
        private lateinit var server: ApiStandIn

        // Before the app is created, so its base URLs name the stand-in; on any free port.
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Port 0 lets the OS pick a free port.
            server = ApiStandIn.start(0)
            // Both versions equal the build's own version, so no update prompt blocks the flow.
            server.setVersions("android", "Fleet", BuildConfig.VERSION_NAME, BuildConfig.VERSION_NAME)
            System.setProperty(BaseUrls.PROPERTY, server.url())
        }
    }

    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // activeNetwork must be non-null here, or the !! throws.
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        // Ends when settle returns null or when an intent has no explicit component, such as one
        // aimed at another app.
        while (intent?.component != null) {
            @Suppress("UNCHECKED_CAST")
            val screen = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
            // The screen settles before it is shown, so the screenshot includes what it loaded.
            intent = settle(app)
            show(screen)
        }
        // Reached only if the loop ends without an exception.
        server.stop()
    }

    // Lets the main thread and the stand-in's answers run until a screen is started or a second passes quietly.
    private fun settle(app: Application): Intent? {
        // At most 20 rounds of 50 ms, about one second. The return inside the inline repeat leaves
        // settle itself as soon as a started intent appears.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            // nextStartedActivity removes the intent it returns, so each start is followed once.
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    private fun show(screen: Activity) {
        val root = screen.window.decorView
        println("== ${screen.javaClass.simpleName}")
        texts(root).forEach { println("   $it") }
        // Exact specs force a 1080×1920 layout, and the NATIVE graphics mode makes the draw render
        // real pixels.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/start-${screen.javaClass.simpleName}.png")
        // The quality of 100 is ignored because PNG is lossless.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   screenshot: $file")
    }

    private fun texts(view: View): List<String> = when {
        // Hidden views, whether INVISIBLE or GONE, are skipped with their whole subtree. TextView
        // also matches subclasses such as Button and EditText, and blank texts are dropped.
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
