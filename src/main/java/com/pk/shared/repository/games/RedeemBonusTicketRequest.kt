package com.pk.shared.repository.games

/**
 * A bonus redemption always sends one bonus ticket and no free tickets.
 */
class RedeemBonusTicketRequest : RedeemTicketRequest(
    freeTicketCount = 0,
    bonusTicketCount = 1
)
