package com.pk.feature.gift_card

import kotlinx.coroutines.CoroutineScope

/**
 * Provides a repeating CountDownTimer.
 * [startCountdown] only takes effect while no timer is running,
 * and onTick is executed on every tick inside the supplied coroutineScope.
 */
interface TimerService {
    /**
     * countDownInterval is in milliseconds and sets how often onTick runs.
     */
    fun startCountdown(coroutineScope: CoroutineScope, countDownInterval: Long, onTick: () -> Unit)
    fun cancelCountdown()
    fun isTimerRunning(): Boolean

    /**
     * Executes the timer's tick action on demand, outside the regular interval.
     */
    fun onTickOnDemand()
}
