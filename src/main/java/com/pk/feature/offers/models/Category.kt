package com.pk.feature.offers.models

import androidx.compose.runtime.internal.StabilityInferred

import com.google.gson.annotations.SerializedName as b

/**
 * A named group of offers; type selects how the group is treated.
 */
@StabilityInferred(parameters = 0)
data class Category(
    @b("name")
    val name: String,
    @b("offers")
    val offers: MutableList<Offer>,
    @b("type")
    val type: CategoryType
)
