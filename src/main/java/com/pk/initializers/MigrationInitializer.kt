/*
 * A single static latch joins the app-created callback to every caller of notifyOnReady, so all
 * waiting screens share one readiness state for the whole process.
 */
package com.pk.initializers

import android.app.Application
import applifecycle.AppCreatedListener

/**
 * Opens a WaitLatch once the app is created; screens wait on it through notifyOnReady before they start their
 * work. No migration task is awaited: the code names none.
 */
class MigrationInitializer : AppCreatedListener {
    override fun onAppCreated(app: Application) {
        latch.activate()
    }

    companion object {
        private val latch = WaitLatch()

        /**
         * Runs the action once the app is ready: at once if it already is.
         */
        fun notifyOnReady(action: () -> Unit) = latch.observe(action)
    }
}
