/*
 * Wraps a nullable, mutable list of LoyaltyCard; null and empty stay distinct.
 */
package com.pk.shared.models

class LoyaltyCards(var cards: ArrayList<LoyaltyCard>? = null)
