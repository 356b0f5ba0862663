/*
 * Keeps the minimum and recommended app versions in string preferences and rebuilds an App from
 * them for the offline update check.
 */
package com.pk.feature.updateBlocking

import com.pk.shared.models.App
import com.pk.shared.models.AppType
import com.pk.shared.services.delegates.StringPreference

object EnvironmentPrefs {
    var minimumVersion by StringPreference("minimumVersion", null)
    var recommendedVersion by StringPreference("recommendedVersion", null)

    /**
     * Returns null unless both versions are stored. The rebuilt App always has type BASE.
     */
    val app: App?
        get() {
            return if (minimumVersion != null && recommendedVersion != null) {
                App(AppType.BASE,
                        minimumVersion!!,
                        recommendedVersion!!)
            } else null
        }
}
