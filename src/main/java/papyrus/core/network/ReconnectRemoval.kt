package papyrus.core.network

internal class ReconnectRemoval(private val thisApply: ReconnectTask) : () -> Unit {
    override fun invoke() {
        // Removes this task from the shared queue of pending reconnects.
        NetworkMonitor.pendingReconnects -= thisApply
    }
}
