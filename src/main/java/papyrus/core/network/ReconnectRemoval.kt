/*
 * Removes the first queued occurrence of its task from NetworkMonitor.pendingReconnects.
 */
package papyrus.core.network

internal class ReconnectRemoval(private val task: ReconnectTask) : () -> Unit {
    override fun invoke() {
        NetworkMonitor.pendingReconnects -= task
    }
}
