/*
 * Keeps the set of networks with internet capability, filled by a callback registered when the app
 * is created, and reports a connection while the set is non-empty. When the first network arrives
 * after none, each pending task's reconnect runs; when the last one is lost, each task's
 * disconnect runs.
 */
package papyrus.core.network

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import applifecycle.AppCreatedListener
import java.util.concurrent.LinkedBlockingDeque

@SuppressLint("MissingPermission")
object NetworkMonitor : AppCreatedListener {

    @JvmField
    val connectedNetworks = hashSetOf<Network>()

    @JvmStatic
    fun hasConnection() = connectedNetworks.isNotEmpty()

    fun isOnline() = hasConnection()


    @SuppressLint("NewApi")
    @JvmField
    val networkCallback: ConnectivityManager.NetworkCallback = ConnectivityCallback()

    /**
     * Tasks without an action are skipped by both loops; ReconnectRemoval takes tasks out.
     */
    @JvmField
    internal val pendingReconnects = LinkedBlockingDeque<ReconnectTask>()

    override fun onAppCreated(app: Application) {
        (app.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.apply {
            registerNetworkCallback(
                NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(),
                networkCallback
            )
        }
    }

    @SuppressLint("NewApi")
    private class ConnectivityCallback : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            with(connectedNetworks) {
                // Checked before adding, so a second network joining an existing one reruns no
                // reconnects.
                val wasEmpty = isEmpty()
                add(network)
                if (wasEmpty) {
                    for (action in pendingReconnects) {
                        // invoke returns Unit, so continue fires only for a task whose reconnect
                        // is null.
                        action.reconnect?.invoke() ?: continue
                    }
                }
            }
        }

        override fun onLost(network: Network) {
            with(connectedNetworks) {
                remove(network)
                if (isEmpty()) {
                    for (action in pendingReconnects) {
                        action.disconnect?.invoke() ?: continue
                    }
                }
            }
        }
    }
}
