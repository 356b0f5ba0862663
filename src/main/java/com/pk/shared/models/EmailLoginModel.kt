/*
 * Holds one login string, which Gson maps to the JSON key "Auth".
 */
package com.pk.shared.models

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
data class EmailLoginModel(
    @SerializedName(
        value = "Auth",
    )
    var login: String,
)
