/*
 * A single hook that receives the Application instance, so each implementer can set up app-wide
 * libraries.
 */
package applifecycle

import android.app.Application

/**
 * Told once the application is created; Papyrus.initialize calls it on each initializer.
 */
interface AppCreatedListener {
    fun onAppCreated(app: Application)
}
