/*
 * Describes an app type's minimum and recommended versions read from JSON.
 */
package com.pk.shared.models

import com.google.gson.annotations.SerializedName

data class App(
    @field:SerializedName("appType") val appType: AppType = AppType.BASE,
    @field:SerializedName("minimum") val minimumVersion: String,
    @field:SerializedName("recommended") val recommendedVersion: String
) {
    /**
     * Gives Gson a no-arg path defaulting to BASE and empty versions.
     */
    private constructor() : this(AppType.BASE, "", "")
}
