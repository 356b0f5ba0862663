package papyrus.core.network

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class PapyrusNetworkMonitorObserver : LifecycleObserver {
    private val emptyTask = ReconnectTask()

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onLifecycleResume() {
        // A task with no actions is queued while resumed; the network loops skip it. The deque
        // takes no null.
        NetworkMonitor.pendingReconnects.offer(emptyTask)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onLifecyclePause() {
        // Removes one such task, pairing each resume with one pause.
        NetworkMonitor.pendingReconnects.remove(emptyTask)
    }
}
