/*
 * Counts down remaining on each timer run, and with repeat set reports every decrement to
 * ReportingAgent.onTimerTick. Once remaining is zero, every later run calls onCountdownFinished
 * and reports a tick of 0, with or without repeat.
 */
package com.dynatrace.android.agent;

import java.util.TimerTask;

/**
 * A simple TimerTask that repeats a certain amount of times.
 */
public final class RepeatingTask extends TimerTask {
    public final ReportingAgent owner;
    public final boolean repeat;
    public int remaining;

    public RepeatingTask(final ReportingAgent owner, final int times, final boolean repeat) {
        this.owner = owner;
        this.repeat = repeat;
        remaining = times;
    }

    @Override
    public void run() {
        if (remaining > 0) {
            --remaining;
            if (!repeat) return;
        } else {
            owner.onCountdownFinished();
        }
        ReportingAgent.onTimerTick(owner, remaining);
    }
}
