package com.pk.shared.models

/**
 * Plain holder for a card number; it has no JSON mapping and no parceling.
 */
class LinkLoyaltyCard(// Card Id
    var cardNumber: String,
)
