package com.pk.shared.models

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName as b

/**
 * The android and ios lists are non-null, while maintenance may be absent.
 */
@StabilityInferred(parameters = 0)
data class EnvironmentResponse(
    @b(value = "android")
    val android: List<App>,
    @b(value = "ios")
    val ios: List<App>,
    @b(value = "maintenance")
    val maintenance: Maintenance?
)
