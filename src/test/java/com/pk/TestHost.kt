package com.pk

import android.app.Application
import android.net.ConnectivityManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.pk.initializers.BaseUrls
import com.pk.stubs.ApiStandIn
import org.robolectric.Shadows.shadowOf

/** The host's part that tests share: the API stand-in, a network, and time for answers to arrive. */
object TestHost {
    /**
     * One stand-in for the whole run, since the app builds its Retrofit once, on its first call; on the port
     * raw/auth_config.json names (the identity server's), or -Dpk.port.
     */
    val server: ApiStandIn by lazy {
        ApiStandIn.start(Integer.getInteger("pk.port", 8089)).also { System.setProperty(BaseUrls.PROPERTY, it.url()) }
    }

    // Robolectric reports no network to the app's monitor; a device would.
    fun online() {
        val connectivity = ApplicationProvider.getApplicationContext<Application>().getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
    }

    // Lets the stand-in's answers reach the main thread.
    fun settle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(50)
    }
}
