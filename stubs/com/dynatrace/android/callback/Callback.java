// Stand-in for the monitoring agent's instrumentation hooks under their readable name (the agent is not served):
// the onClick enter/exit hooks, which do nothing.
package com.dynatrace.android.callback;

import android.view.View;

public final class Callback {
    public static void onClick_ENTER(View view) {
    }

    public static void onClick_EXIT() {
    }
}
