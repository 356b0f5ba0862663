package com.pk.shared.repository.games

import k4.b

/**
 * exchangeCount is sent as given, with no bounds check.
 */
data class ExchangeBonusTicketsRequest(
    @b("exchangeCount") var exchangeCount: Int
)
