package papyrus.core.network

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class PapyrusNetworkMonitorObserver : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onLifecycleResume() {
        // A null entry is queued while resumed; the network loops skip null entries.
        NetworkMonitor.pendingReconnects.offer(null)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onLifecyclePause() {
        // Removes one null entry, pairing each resume with one pause.
        NetworkMonitor.pendingReconnects.remove(null)
    }
}
