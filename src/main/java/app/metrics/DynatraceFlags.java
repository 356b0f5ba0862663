package app.metrics;

import com.dynatrace.android.agent.AgentFlags;

public final class DynatraceFlags {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        // Reading the agent flag makes sure the agent class is initialized.
        boolean agentFlag = AgentFlags.debugEnabled;
    }
}
