/*
 * Base for the view trackers: it keeps the core reporter and two flags, and logInteraction sends
 * each message to the Android debug log, to the core as a remote entry, to both or to neither.
 */
package ui.tracking;

import android.util.Log;

import app.core.Core;
import tasks.LogEntryTask;

public abstract class BaseInteractionTracker implements InteractionTracker {
    public final boolean debugLog;
    public final boolean remoteLog;

    public Core reporter;

    public BaseInteractionTracker(final Core reporter, final boolean debugLog, final boolean remoteLog) {
        this.reporter = reporter;
        this.debugLog = debugLog;
        this.remoteLog = remoteLog;
    }

    public final void logInteraction(final String message) {
        if (debugLog) {
            Log.d("Interaction", message);
        }

        if (remoteLog) {
            // reporter must be non-null here whenever remoteLog is true; the subclass release
            // methods set it to null.
            final Core core = reporter;
            final com.bugfender.sdk.internal.a.f.g logEntry =
                    core.createLogEntry(com.bugfender.sdk.internal.a.f.g.b.D, "Interaction", message);
            core.submit(new LogEntryTask(core.storage, logEntry));
        }
    }

}
