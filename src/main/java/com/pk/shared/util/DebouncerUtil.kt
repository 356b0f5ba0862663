package com.pk.shared.util

import com.pk.shared.extension.scheduleTask
import java.util.Timer

class DebouncerUtil(val delay: Long) {

    internal var enabled = true
    private var timer: Timer? = null

    /**
     * Yields instantly and then debounces the event until the period of this [DebouncerUtil] has elapsed
     */
    fun first(doOnce: () -> Unit) {
        if (enabled) {
            enabled = false
            doOnce()
            // The earlier timer is replaced without cancel, so an earlier re-enable can fire
            // during a later window.
            timer = Timer().scheduleTask(delay) {
                enabled = true
            }
        }
    }

    /**
     * Yields the latest event after the period of this [DebouncerUtil] have elapsed
     */
    fun last(doOnce: () -> Unit) {
        // Cancelling restarts the wait, so only the last call within delay runs, on the Timer's
        // background thread.
        timer?.cancel()
        timer = Timer().scheduleTask(delay) { doOnce() }
    }
}
