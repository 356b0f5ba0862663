package com.pk.shared.repository.games

import com.google.gson.annotations.SerializedName as b

/**
 * quantity is passed as given; no range check happens here.
 */
data class EnterGameSweepstakeRequest(
    @b("id") val id: Int,
    @b("quantity") val quantity: Int
)
