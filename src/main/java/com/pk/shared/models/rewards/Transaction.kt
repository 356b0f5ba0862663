package com.pk.shared.models.rewards

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Dates are kept as the raw strings from the JSON.
 */
data class Transaction(
        @JsonKey("id") var id:Int,
        @JvmField @JsonKey("points") var points:Int,
        @JvmField @JsonKey("earnedDate") var earnedDate: String,
        @JvmField @JsonKey("expirationDate") var expirationDate:String
)
