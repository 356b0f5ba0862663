/*
 * Gson-mapped rewards transaction. @JvmField exposes points and both dates as plain Java fields,
 * while id keeps a getter and setter.
 */
package com.pk.shared.models.rewards

import com.google.gson.annotations.SerializedName

data class Transaction(
        @SerializedName("id") var id:Int,
        @JvmField @SerializedName("points") var points:Int,
        @JvmField @SerializedName("earnedDate") var earnedDate: String,
        @JvmField @SerializedName("expirationDate") var expirationDate:String
)
