/*
 * Process-wide agent flags: started is atomic, while debugEnabled is a plain field.
 */
package com.dynatrace.android.agent;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AgentFlags {
    public static boolean debugEnabled;
    public static final AtomicBoolean started = new AtomicBoolean(false);
}
