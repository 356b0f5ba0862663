/*
 * Names three gift card kinds and their display labels.
 */
package com.pk.feature.gift_card

enum class GiftCardType {
    GENERAL, FUEL, GROCERY;

    override fun toString(): String {
        // Exhaustive, so new constants need a label here.
        return when (this) {
            GENERAL -> "General Gift Card"
            FUEL -> "Fuel Gift Card"
            GROCERY -> "Grocery Gift Card"
        }
    }
}
