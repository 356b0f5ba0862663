/*
 * Runs its callback, then hands PapyrusExecutor.ui a ReconnectRemoval that takes its task off the
 * pending deque.
 */
package papyrus.core.network

import com.synevo.util.PapyrusExecutor

internal class ReconnectAction(
    private val callback: () -> Unit,
    private val task: ReconnectTask
) : () -> Unit {
    override fun invoke() {
        callback()
        PapyrusExecutor.ui(ReconnectRemoval(task))
    }
}
