/*
 * Initialises the SDK singleton with the dev key from resources and no conversion listener, then
 * starts it; start relies on that prior init.
 */
package com.pk.initializers

import android.app.Application
import applifecycle.AppCreatedListener
import com.appsflyer.AppsFlyerLib
import com.pk.R

/**
 * Starts the AppsFlyer SDK, which AppsFlyer.kt then logs events to.
 */
class AppsFlyerInitializer : AppCreatedListener {
    override fun onAppCreated(app: Application) {
        AppsFlyerLib.getInstance().init(app.getString(R.string.appsflyer_dev_key), null, app)
        AppsFlyerLib.getInstance().start(app)
    }
}
