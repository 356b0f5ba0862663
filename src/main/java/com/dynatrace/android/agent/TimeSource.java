/*
 * Wall-clock milliseconds computed as elapsed realtime plus an offset fixed at class load.
 */
package com.dynatrace.android.agent;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public final class TimeSource {
    public static final long bootTimeOffset = System.currentTimeMillis() - SystemClock.elapsedRealtime();
    /**
     * Declared after bootTimeOffset, so the instance's OFFSET_MS sees the computed value rather
     * than 0.
     */
    public static final TimeSource instance = new TimeSource();

    public final long OFFSET_MS = bootTimeOffset;
    public final long OFFSET_NS = TimeUnit.MILLISECONDS.toNanos(OFFSET_MS);

    public long currentTime() {
        return SystemClock.elapsedRealtime() + OFFSET_MS;
    }
}
