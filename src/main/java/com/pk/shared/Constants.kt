/*
 * Holds screen index values, tab and navigation keys, and the lists of loyalty card type names
 * accepted for base cards and for fleet cards.
 */
package com.pk.shared

const val SCREEN_REWARDS = 0
const val SCREEN_OFFERS = 1

const val SCREEN_BARCODE = 2
const val SCREEN_KWIKCARD_PLUS = 3
const val SCREEN_MORE = 4
const val SCREEN_LOCATIONS = 3

const val CHANGE_VISIT_REWARD = "CHANGE_REWARD"

const val SWEEPSTAKES_TAB = "SWEEPSTAKES_TAB"
const val FAN_ZONE_TAB = "FAN_ZONE_TAB"
const val LOCATIONS = "LOCATIONS"
const val INBOX = "INBOX"
const val FUEL_DISCOUNTS = "FUEL_DISCOUNTS"

val baseLoyaltyCardTypeWhitelist = arrayOf("base", "plus", "legacy")
val fleetLoyaltyCardTypeWhitelist = arrayOf("fleet")
