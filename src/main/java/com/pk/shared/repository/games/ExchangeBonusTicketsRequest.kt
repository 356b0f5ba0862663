package com.pk.shared.repository.games

import com.google.gson.annotations.SerializedName as b

/**
 * exchangeCount is sent as given, with no bounds check.
 */
data class ExchangeBonusTicketsRequest(
    @b("exchangeCount") var exchangeCount: Int
)
