package com.pk.initializers

import android.app.Application
import android.util.Log
import applifecycle.AppCreatedListener

/**
 * The app's door to the marketing SDK in app.melvalor. That SDK is not in the build yet, so for now this keeps
 * the user id and logs each action; once it joins, onAppCreated starts it (ServiceLocator.application, then
 * SdkCore.initialize2), setUserId goes to SdkCore.userId and trackAction to ContextTracker.trackAction.
 */
object MelvalorInitializer : AppCreatedListener {
    private var userId: String? = null

    override fun onAppCreated(app: Application) {
    }

    fun setUserId(id: String) {
        userId = id
    }

    fun trackAction(action: String) {
        Log.d("Melvalor", "$action (user ${userId ?: "anonymous"})")
    }
}
