/*
 * Groups offers under a name and a CategoryType; Gson fills it from the JSON keys name, offers and
 * type.
 */
package com.pk.feature.offers.models

import androidx.compose.runtime.internal.StabilityInferred

import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
data class Category(
    @SerializedName("name")
    val name: String,
    @SerializedName("offers")
    val offers: MutableList<Offer>,
    @SerializedName("type")
    val type: CategoryType
)
