/*
 * Immutable value object: the constructor sets the four public final fields once, and nothing
 * changes them afterwards. No argument is checked, so any of them may be null.
 */
package app.crash;

import com.dynatrace.android.agent.crash.PlatformType;

/** What a CrashReport builds: the exception class, its message, the stack trace text and the platform. */
public final class CrashData {
    public final String eventType;
    public final String reason;
    public final String stackTrace;
    public final PlatformType platformType;

    public CrashData(String eventType, String reason, String stackTrace, PlatformType platformType) {
        this.eventType = eventType;
        this.reason = reason;
        this.stackTrace = stackTrace;
        this.platformType = platformType;
    }
}
