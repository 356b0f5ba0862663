/*
 * Age verification and opt-in flags plus a URL for age-restricted offers.
 */
package com.pk.feature.offers.models

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class AgeRestricted(
    val ageVerified: Boolean,
    val optedIn: Boolean,
    val url: String,
)
