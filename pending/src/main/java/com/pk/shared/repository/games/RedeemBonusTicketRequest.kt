package com.pk.shared.repository.games

/**
 * A bonus redemption always sends one ticket and no spend amount.
 */
class RedeemBonusTicketRequest : RedeemTicketRequest(
    amountSpent = 0,
    tickets = 1
)
