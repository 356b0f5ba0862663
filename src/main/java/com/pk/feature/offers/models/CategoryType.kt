/*
 * Category kinds Gson reads from JSON, each bound by @SerializedName to the identical upper-case
 * string.
 */
package com.pk.feature.offers.models

import com.google.gson.annotations.SerializedName

enum class CategoryType {
    @SerializedName("ALL")
    ALL,
    @SerializedName("AGE_RESTRICTED")
    AGE_RESTRICTED,
    @SerializedName("FOR_YOU")
    FOR_YOU,
    @SerializedName("OTHER")
    OTHER,
    @SerializedName("ADDED")
    ADDED
}
