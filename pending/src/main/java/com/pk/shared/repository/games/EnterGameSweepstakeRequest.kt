package com.pk.shared.repository.games

import k4.b

/**
 * quantity is passed as given; no range check happens here.
 */
data class EnterGameSweepstakeRequest(
    @b("id") val id: Int,
    @b("quantity") val quantity: Int
)
