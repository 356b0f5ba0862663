/*
 * Base request body; Gson serializes its two counts as FreeTicketCount and BonusTicketCount.
 */
package com.pk.shared.repository.games

import com.google.gson.annotations.SerializedName

abstract class RedeemTicketRequest(
    @field:SerializedName("FreeTicketCount") var freeTicketCount: Int,
    @field:SerializedName("BonusTicketCount") var bonusTicketCount: Int
)
