/*
 * Singleton that starts activities from the application context held by PapyrusApp.
 */
package papyrus.core

import android.content.Intent
import com.synevo.PapyrusApp

/**
 * Starts an intent from the application context, in a new task.
 */
object ActivityLauncher {
    fun getInstance() = this

    fun startActivity(intent: Intent) {
        // addFlags changes the caller's intent too. The new-task flag is required when an activity
        // is started from a non-Activity context.
        PapyrusApp.get().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
