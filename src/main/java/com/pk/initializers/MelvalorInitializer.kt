/*
 * Sets up the marketing SDK once, when the app is created, and then passes user ids and actions on
 * through the objects that ServiceLocator returns. onAppCreated gives the application to
 * ServiceLocator before SdkCore.initialize, and only after both does it read the session that the
 * start action uses.
 */
package com.pk.initializers

import android.app.Application
import android.net.Uri
import app.melvalor.core.SdkCore
import app.melvalor.core.ServiceLocator
import app.melvalor.core.StartSessionAction
import applifecycle.AppCreatedListener
import com.melvalor.android.internal.util.SafetyUtil
import com.pk.R
import org.json.JSONObject

/**
 * The app's door to the marketing SDK in app.melvalor: onAppCreated hands the SDK the application, initializes it
 * (ServiceLocator.application, then SdkCore.initialize) and starts its session with the app's client configuration
 * (raw/melvalor_config.json; the setting "pk.server" of BaseUrls points its protocol, domain and port at that server).
 * setUserId goes to SdkCore.userId and trackAction to ContextTracker.trackAction of the SDK's global context.
 */
object MelvalorInitializer : AppCreatedListener {
    override fun onAppCreated(app: Application) {
        ServiceLocator.setApplication(app)
        SdkCore.initialize()
        // Reads the whole raw JSON resource as text; a malformed file makes the JSONObject
        // constructor throw a JSONException out of onAppCreated.
        val config = JSONObject(app.resources.openRawResource(R.raw.melvalor_config).reader().use { it.readText() })
        // Runs only when the system property is set: its parsed scheme, host and port replace
        // protocol, domain and port, and useCDN becomes false. A value without a port writes -1,
        // which Uri.getPort returns then.
        System.getProperty(BaseUrls.PROPERTY)?.let(Uri::parse)?.let {
            config.put("protocol", it.scheme).put("domain", it.host).put("port", it.port).put("useCDN", false)
        }
        // The session start is handed to SafetyUtil to run on the UI thread rather than inline.
        SafetyUtil.runOnUiThread(StartSessionAction(ServiceLocator.getSession(), config))
    }

    fun setUserId(id: String) {
        ServiceLocator.getSession().userId = id
    }

    fun trackAction(action: String) {
        ServiceLocator.getGlobalLog().trackAction(action)
    }
}
