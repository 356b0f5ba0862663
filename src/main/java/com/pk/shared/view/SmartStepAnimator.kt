/*
 * Posts its steps to the main looper, so listener calls always arrive on the main thread.
 */
package com.pk.shared.view

import android.os.Handler
import android.os.Looper

/**
 * Moves a step count one step at a time towards target, telling the listener of each step and,
 * once target is reached, of the end.
 */
class SmartStepAnimator(private val listener: Listener) {

    interface Listener {
        fun onUpdate(current: Int, total: Int)
        fun onComplete()
    }

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Where the count stands now; it starts at 0 and only the runnable changes it.
     */
    private var current = 0

    private val step = object : Runnable {
        override fun run() {
            if (current == target) {
                listener.onComplete()
                return
            }
            // Going from 0 to target 3 reports 1, 2 and 3, 60ms apart, then onComplete one step
            // later.
            current += if (current < target) 1 else -1
            listener.onUpdate(current, target)
            handler.postDelayed(this, STEP_TIME)
        }
    }

    var target = 0
        set(value) {
            field = value
            // Setting target restarts the chain: any pending step is dropped and a new one is
            // posted 60ms later, even when target already equals current, which then only reports
            // completion.
            handler.removeCallbacks(step)
            handler.postDelayed(step, STEP_TIME)
        }

    companion object {
        private const val STEP_TIME = 60L
    }
}
