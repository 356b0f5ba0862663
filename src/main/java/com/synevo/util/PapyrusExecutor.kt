/*
 * Hands blocks either to a Handler on the main looper or to one shared cached thread pool.
 */
package com.synevo.util

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors

/**
 * Runs blocks on the main thread (always posted, never inline) or on a background thread.
 */
object PapyrusExecutor {
    private val main = Handler(Looper.getMainLooper())
    /**
     * A cached pool starts threads as needed and reuses idle ones.
     */
    private val pool = Executors.newCachedThreadPool()

    fun ui(block: () -> Unit) {
        // Posting, even from the main thread, queues the block to run after the current work.
        main.post(block)
    }

    fun background(block: () -> Unit) {
        pool.execute(block)
    }
}
