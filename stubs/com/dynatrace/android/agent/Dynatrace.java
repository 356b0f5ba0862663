// Stand-in for the monitoring agent's public API (com.dynatrace.android.agent.Dynatrace; the agent is not served):
// naming the user for the agent's sessions, which have nowhere to go here, so it does nothing.
package com.dynatrace.android.agent;

public final class Dynatrace {
    public static void identifyUser(String userId) {
    }
}
