/*
 * A single free-ticket redemption: one free ticket and zero bonus tickets.
 */
package com.pk.shared.repository.games

class RedeemFreeTicketRequest : RedeemTicketRequest(freeTicketCount = 1, bonusTicketCount = 0)
