package com.pk.feature.offers.models

import androidx.compose.runtime.internal.StabilityInferred

import com.google.gson.annotations.SerializedName as b

/**
 * Top-level payload: age-gate info, offer categories and two standalone URLs.
 */
@StabilityInferred(parameters = 0)
data class OffersResponse(
    @b("ageRestricted")
    val ageRestricted: AgeRestricted,
    @b("categories")
    val categories: List<Category>,
    @b("dailyDealsUrl")
    val dailyDealsUrl: String,
    @b("fuelDiscountUrl")
    val fuelDiscountUrl: String
)
