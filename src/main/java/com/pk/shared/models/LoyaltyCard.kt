/*
 * Holds one card number, which is null until set; LoyaltyCards keeps a list of these.
 */
package com.pk.shared.models

class LoyaltyCard(var cardNumber: String? = null)
