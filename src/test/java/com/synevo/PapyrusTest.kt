/*
 * Exercises the Papyrus core in three areas. First, initialize() calls each app-created listener
 * in the order given, stores the application and registers the network callback. Second,
 * startActivityForResult goes through InterceptorActivity, and the result comes back to a lambda.
 * Third, a back press is first offered to the top content and only then pops the fragment back
 * stack.
 */
package com.synevo

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import applifecycle.AppCreatedListener
import com.pk.R
import com.synevo.iface.IBackHandler
import com.synevo.ui.activity.PapyrusActivity
import com.synevo.ui.fragment.PapyrusFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import papyrus.core.Papyrus
import papyrus.core.network.NetworkMonitor
import papyrus.core.ui.activity.InterceptorActivity

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PapyrusTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** Content that consumes back presses while [consume] is true. */
    class BackContent : PapyrusFragment(), IBackHandler {
        var consume = true
        // Counts how often the activity asked this content about a back press, so the test can
        // tell it was consulted.
        var asked = 0
        override fun getLayoutRes() = 0
        override fun handleBackPress(): Boolean {
            asked++
            return consume
        }
    }

    @Test
    fun initializeTellsEachInitializerAndStartsTheNetworkMonitor() {
        val told = mutableListOf<String>()
        fun listener(name: String) = object : AppCreatedListener {
            override fun onAppCreated(app: Application) {
                told += name
            }
        }
        // Listeners are called in the order they are passed.
        Papyrus.initialize(app, listener("first"), listener("second"))
        assertEquals(listOf("first", "second"), told)
        assertSame(app, PapyrusApp.get())
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // The network monitor counts as started when its callback is registered with
        // ConnectivityManager.
        assertTrue(shadowOf(connectivity).networkCallbacks.contains(NetworkMonitor.networkCallback))
    }

    @Test
    fun startForResultDeliversTheResultThroughInterceptorActivity() {
        Papyrus.initialize(app)
        val activity = Robolectric.buildActivity(PapyrusActivity::class.java).setup().get()
        var result: Pair<Int, String?>? = null
        val target = Intent(activity, PapyrusActivity::class.java)
        // The result arrives in a lambda instead of onActivityResult, which records the result
        // code and the answer extra.
        activity.startActivityForResult(target) { code, data -> result = code to data?.getStringExtra("answer") }

        // The target is opened by InterceptorActivity, which is what the activity starts.
        val proxyIntent = shadowOf(activity).nextStartedActivity
        assertEquals(InterceptorActivity::class.java.name, proxyIntent.component?.className)
        val proxy = Robolectric.buildActivity(InterceptorActivity::class.java, proxyIntent).create().get()
        // The proxy is what starts the real target for a result.
        val forResult = shadowOf(proxy).nextStartedActivityForResult
        assertEquals(PapyrusActivity::class.java.name, forResult.intent.component?.className)
        // The forwarded target intent must not have the FLAG_ACTIVITY_NEW_TASK bit set.
        assertEquals(0, forResult.intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK)

        shadowOf(proxy).receiveResult(forResult.intent, Activity.RESULT_OK, Intent().putExtra("answer", "yes"))
        // The main looper is drained before checking, so any posted delivery to the lambda has
        // run.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Activity.RESULT_OK to "yes", result)
        // After passing the result on, the proxy finishes itself.
        assertTrue(proxy.isFinishing)
    }

    @Test
    fun backPressAsksTheContentFirst() {
        Papyrus.initialize(app)
        val activity = Robolectric.buildActivity(PapyrusActivity::class.java).setup().get()
        // A view with the content container id is set first, so the fragments that follow have a
        // container to go into.
        activity.setContent(FrameLayout(activity).apply { id = R.id.content_container })
        activity.setContent(BackContent())
        val top = BackContent()
        activity.addContentToBackstack(top)
        // Fragment transactions are applied asynchronously, so the looper is idled before back is
        // pressed.
        shadowOf(Looper.getMainLooper()).idle()

        activity.onBackPressed()
        assertEquals(1, top.asked)
        // The top content consumed the press, so its one back stack entry remains.
        assertEquals(1, activity.supportFragmentManager.backStackEntryCount)

        top.consume = false
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, top.asked)
        // Once the content declines, the back stack is popped instead, and the activity stays
        // open.
        assertEquals(0, activity.supportFragmentManager.backStackEntryCount)
        assertFalse(activity.isFinishing)
    }
}
