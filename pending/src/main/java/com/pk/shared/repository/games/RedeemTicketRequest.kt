package com.pk.shared.repository.games

import k4.b

/**
 * Fields are mutable and serialized under the capitalized wire names given in the annotations.
 */
abstract class RedeemTicketRequest(
    @field:b("FreeTicketCount") var freeTicketCount: Int,
    @field:b("BonusTicketCount") var bonusTicketCount: Int
)
