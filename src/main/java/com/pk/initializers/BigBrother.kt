/*
 * Keeps one process-wide Application that onAppCreated overwrites on each call; reading app before
 * any call throws, because the property is lateinit.
 */
package com.pk.initializers

import android.app.Application
import applifecycle.AppCreatedListener

/**
 * Holds the application for code that has no context of its own. CommonApp sets it first thing, and again
 * when Papyrus starts the initializers.
 */
object BigBrother : AppCreatedListener {
    lateinit var app: Application

    override fun onAppCreated(app: Application) {
        this.app = app
    }
}
