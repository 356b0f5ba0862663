package com.pk.shared.models

import com.google.gson.annotations.SerializedName as b

/**
 * The minimum and recommended versions have no default; appType falls back to BASE when absent.
 */
data class App(
    @field:b("appType") val appType: AppType = AppType.BASE,
    @field:b("minimum") val minimumVersion: String,
    @field:b("recommended") val recommendedVersion: String
) {
    private constructor() : this(AppType.BASE, "", "")
}
