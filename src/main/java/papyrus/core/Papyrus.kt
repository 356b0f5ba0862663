/*
 * Entry point that stores the Application for later lookups through PapyrusApp, registers network
 * monitoring for it and runs the app-created callbacks. It also builds Navigators on the
 * application context.
 */
package papyrus.core

import android.app.Application
import applifecycle.AppCreatedListener
import com.synevo.PapyrusApp
import papyrus.core.navigation.Navigator
import papyrus.core.network.NetworkMonitor

object Papyrus {
    private var monitored: Application? = null

    /**
     * Records the application and tells each initializer, in the order given, that it is created.
     * The network monitor is told once per application, since the app calls this more than once.
     */
    fun initialize(app: Application, vararg initializers: AppCreatedListener) {
        PapyrusApp.set(app)
        // This is a reference comparison, so a different Application instance registers the
        // monitor again even after an earlier one was registered.
        if (monitored !== app) {
            monitored = app
            NetworkMonitor.onAppCreated(app)
        }
        initializers.forEach { it.onAppCreated(app) }
    }

    /**
     * A Navigator on the application context; it starts its target in a new task.
     */
    @JvmStatic
    fun navigator(): Navigator = Navigator(PapyrusApp.get())
}

fun navigator(): Navigator = Papyrus.navigator()
