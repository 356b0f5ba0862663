/*
 * Top-level offers payload that Gson maps from JSON: the age-restricted settings, categories that
 * each hold offers, and two page URLs kept as strings.
 */
package com.pk.feature.offers.models

import androidx.compose.runtime.internal.StabilityInferred

import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
data class OffersResponse(
    @SerializedName("ageRestricted")
    val ageRestricted: AgeRestricted,
    @SerializedName("categories")
    val categories: List<Category>,
    @SerializedName("dailyDealsUrl")
    val dailyDealsUrl: String,
    @SerializedName("fuelDiscountUrl")
    val fuelDiscountUrl: String
)
