package com.pk.initializers

import android.app.Application
import app.melvalor.core.SdkCore
import app.melvalor.core.ServiceLocator
import applifecycle.AppCreatedListener

/**
 * The app's door to the marketing SDK in app.melvalor: onAppCreated hands the SDK the application and initializes it
 * (ServiceLocator.application, then SdkCore.initialize2), setUserId goes to SdkCore.userId and trackAction to
 * ContextTracker.trackAction of the SDK's global context.
 */
object MelvalorInitializer : AppCreatedListener {
    override fun onAppCreated(app: Application) {
        ServiceLocator.setApplication(app)
        SdkCore.initialize2()
    }

    fun setUserId(id: String) {
        ServiceLocator.getSession().userId = id
    }

    fun trackAction(action: String) {
        ServiceLocator.getGlobalLog().trackAction(action)
    }
}
