/*
 * Gson request body carrying a single count under exchangeCount.
 */
package com.pk.shared.repository.games

import com.google.gson.annotations.SerializedName

data class ExchangeBonusTicketsRequest(
    @SerializedName("exchangeCount") var exchangeCount: Int
)
