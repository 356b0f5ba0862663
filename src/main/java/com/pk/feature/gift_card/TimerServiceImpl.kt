/*
 * Repeats an action at a fixed interval on an Android CountDownTimer lasting Long.MAX_VALUE
 * milliseconds, launching each tick's action in the caller's coroutine scope. A flag set on each
 * tick and cleared on cancel or finish turns further starts into no-ops.
 */
package com.pk.feature.gift_card

import android.os.CountDownTimer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TimerServiceImpl: TimerService {
    /** Field that tracks if the timer is running. */
    private var _isTimerRunning = false
    private lateinit var timer: CountDownTimer
    override fun startCountdown(coroutineScope: CoroutineScope, countDownInterval: Long, onTick: () -> Unit) {
        if (_isTimerRunning) return
        // Replaces a timer started earlier that has not ticked yet.
        if (this::timer.isInitialized) timer.cancel()
        timer = object : CountDownTimer(Long.MAX_VALUE, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) {
                _isTimerRunning = true
                coroutineScope.launch {
                    onTick()
                }
            }

            override fun onFinish() {
                _isTimerRunning = false
            }
        }
        timer.start()
    }

    override fun cancelCountdown() {
        _isTimerRunning = false
        timer.cancel()
    }

    override fun isTimerRunning(): Boolean = _isTimerRunning

    override fun onTickOnDemand() {
        val wasRunning = _isTimerRunning
        timer.onTick(Long.MAX_VALUE)
        // The manual tick sets the flag, so restore it.
        _isTimerRunning = wasRunning
    }
}
