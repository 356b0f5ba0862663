/*
 * Pairs a gift card number with its PIN in one value.
 */
package com.pk.feature.gift_card

data class GiftCardAddRequest(val cardNumber: String, val pin: String)
