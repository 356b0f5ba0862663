/*
 * Groups one-time UI and permission flags as properties whose reads and writes go through
 * preference delegates, each bound to its own string key and default.
 */
package com.pk.shared.sharedPreferences

import com.pk.shared.services.delegates.BooleanPreference
import com.pk.shared.services.delegates.IntPreference
import com.pk.shared.services.delegates.StringPreference

object Flags {
    var lastVisitMoreScreen: Int by IntPreference("LastVisitMoreScreen", defaultValue = 0)
    /**
     * Unlike the other flags, this one is nullable and starts as null, so callers must handle an
     * absent provider.
     */
    var authProvider: String? by StringPreference("AuthenticationProvider", defaultValue = null)
    var showOnBoarding: Boolean by BooleanPreference("SHOW_ON_BOARDING", defaultValue = true)
    var hasSeenBrightnessDialog: Boolean by BooleanPreference("HAS_SEEN_BRIGHTNESS_DIALOG", defaultValue = false)
    var promptedMobilePayRegistration: Boolean by BooleanPreference("PromptedMobilePayRegistration", defaultValue = false)
    var requestedLocationPermissions: Boolean by BooleanPreference("RequestedLocationPermissions", defaultValue = false)
}
