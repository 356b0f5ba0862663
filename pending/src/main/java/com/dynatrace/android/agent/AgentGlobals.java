package com.dynatrace.android.agent;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AgentGlobals {
    public static final String TAG;
    public static final Object lock;
    public static final AtomicBoolean initialized;

    static {
        // Initializes the constants and flags classes first.
        String prefix = AgentConstants.logPrefix;
        boolean debug = AgentFlags.debugEnabled;
        TAG = "dtxDynatrace";
        lock = new Object();
        initialized = new AtomicBoolean(false);
    }

    /**
     * Checks is DT agent has been started and is enabled.
     * @return {@code true} if DT agent started and enabled
     */
    public static boolean isEnabled() {
        // Both flags must be true; a started agent that is disabled still reports false.
        return AgentFlags.started.get() && AgentCore.instance.enabled.get();
    }
}
