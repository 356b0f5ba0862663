/*
 * Passes the owning Core to the TaskDispatcher as its event listener.
 */
package app.core;

import app.runtime.TaskDispatcher;

public final class CoreHolder implements TaskDispatcher.EventListener {
    public final Core core;
    public CoreHolder(Core core) {
        this.core = core;
    }
}
