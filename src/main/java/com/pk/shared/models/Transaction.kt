/*
 * Holds one points entry mapped by Gson from JSON, keeping points and both dates as raw strings.
 */
package com.pk.shared.models

import com.google.gson.annotations.SerializedName

data class Transaction (
    @SerializedName("id")
    var id: String,

    @SerializedName("points")
    var points: String,

    @SerializedName("earnedDate")
    var earnedDate: String,

    @SerializedName("expirationDate")
    var expirationDate: String
)
