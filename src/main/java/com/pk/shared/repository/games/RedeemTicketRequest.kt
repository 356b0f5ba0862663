package com.pk.shared.repository.games

import com.google.gson.annotations.SerializedName as b

/**
 * Fields are mutable and serialized under the capitalized wire names given in the annotations.
 */
abstract class RedeemTicketRequest(
    @field:b("FreeTicketCount") var freeTicketCount: Int,
    @field:b("BonusTicketCount") var bonusTicketCount: Int
)
