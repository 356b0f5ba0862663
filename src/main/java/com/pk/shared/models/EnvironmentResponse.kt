/*
 * Maps an environment response holding separate app lists for android and ios, plus a nullable
 * maintenance object.
 */
package com.pk.shared.models

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
data class EnvironmentResponse(
    @SerializedName(value = "android")
    val android: List<App>,
    @SerializedName(value = "ios")
    val ios: List<App>,
    @SerializedName(value = "maintenance")
    val maintenance: Maintenance?
)
