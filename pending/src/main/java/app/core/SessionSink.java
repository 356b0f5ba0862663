/*
 * Holds a Core reference as a listener of SessionFlags values.
 */
package app.core;

import app.session.SessionFlags;

public final class SessionSink implements Listener<SessionFlags> {
    public final Core core;
    public SessionSink(Core core) {
        this.core = core;
    }
}
