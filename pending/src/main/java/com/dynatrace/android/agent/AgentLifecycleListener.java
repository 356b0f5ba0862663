/*
 * Acts on app background and foreground changes only once the agent has started. Going to
 * background prunes expired stored events, using the current time and the configured retention in
 * milliseconds, and marks the session as not in foreground. Coming to foreground is handed to
 * AgentCore.onForeground.
 */
package com.dynatrace.android.agent;

import lifecycle.LifecycleCallbacks;
import app.events.EventStore;

public final class AgentLifecycleListener implements LifecycleCallbacks {

    @Override
    public final void onAppBackground()
    {
        String pattern = AgentGlobals.TAG;
        if (AgentFlags.started.get())
        {
            EventStore eventStore = AgentCore.eventStore;
            // Without an event store, pruning is skipped but the session is still marked as
            // background.
            if (eventStore != null)
            {
                eventStore.deleteExpired(TimeSource.instance.currentTime(), AgentConstants.configuration.retentionTime.getMillis());
            }
            AgentCore.sessionState.setForeground(false);
        }
    }

    @Override
    public final void onAppForeground()
    {
        String pattern = AgentGlobals.TAG;
        if (AgentFlags.started.get())
        {
            AgentCore.onForeground();
        }
    }
}
