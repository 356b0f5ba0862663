/*
 * Passes the application to the Maps SDK initializer when the app-created callback fires, and
 * keeps no state of its own.
 */
package com.pk.initializers

import android.app.Application
import applifecycle.AppCreatedListener
import com.google.android.gms.maps.MapsInitializer

/**
 * Initializes the Maps SDK, so map factories work before the first map view is created.
 */
class MapInitializer : AppCreatedListener {
    override fun onAppCreated(app: Application) {
        MapsInitializer.initialize(app)
    }
}
