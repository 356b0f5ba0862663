package com.pk.shared.models

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName as b

@StabilityInferred(parameters = 0)
data class EmailLoginModel(
    @b(
        value = "Auth",
    )
    var login: String,
)
