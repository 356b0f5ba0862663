/*
 * Gson request body pairing a sweepstake id with a quantity.
 */
package com.pk.shared.repository.games

import com.google.gson.annotations.SerializedName

data class EnterGameSweepstakeRequest(
    @SerializedName("id") val id: Int,
    @SerializedName("quantity") val quantity: Int
)
