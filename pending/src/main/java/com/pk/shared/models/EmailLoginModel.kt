package com.pk.shared.models

import androidx.compose.runtime.internal.StabilityInferred
import k4.b

@StabilityInferred(parameters = 0)
data class EmailLoginModel(
    @b(
        value = "Auth",
    )
    var login: String,
)
