/*
 * Decides whether the installed build must or should be updated by comparing its version name with
 * an App's minimum and recommended versions, first storing both thresholds in EnvironmentPrefs.
 */
package com.pk.shared.util

import com.pk.BuildConfig
import com.pk.feature.updateBlocking.EnvironmentPrefs
import com.pk.shared.models.App

fun getUpdateType(app: App): AppUpdateType {
    saveEnvironment(app)

    val currentVersion = AppVersion.parse(BuildConfig.VERSION_NAME)
    val minimumVersion = AppVersion.parse(app.minimumVersion.orEmpty())
    val recommendedVersion = AppVersion.parse(app.recommendedVersion.orEmpty())

    // The minimum check runs first, so a build below both thresholds is Required; for example
    // 1.2.0 against minimum 1.3 and recommended 2.0 gives Required.
    return when {
        currentVersion < minimumVersion -> AppUpdateType.Required
        currentVersion < recommendedVersion -> AppUpdateType.Recommended
        else -> AppUpdateType.None
    }
}

private fun saveEnvironment(app: App) {
    EnvironmentPrefs.minimumVersion = app.minimumVersion
    EnvironmentPrefs.recommendedVersion = app.recommendedVersion
}
