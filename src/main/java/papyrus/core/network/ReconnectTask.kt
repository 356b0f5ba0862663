/*
 * Holds two optional callbacks that are set after construction and stay null until assigned.
 */
package papyrus.core.network

/**
 * Work queued on NetworkMonitor: reconnect runs when a network comes back, disconnect when the last
 * one is lost.
 */
class ReconnectTask {
    var reconnect: (() -> Unit)? = null
    var disconnect: (() -> Unit)? = null
}
