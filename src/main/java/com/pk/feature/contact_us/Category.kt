/*
 * Declares six contact-us topic categories as enum constants.
 */
package com.pk.feature.contact_us

enum class Category {
    FOOD,
    FUEL,
    KWIK_REWARDS,
    GENERAL_OTHER,
    SCRIP_CARDS,
    CONSUMER_PRIVACY_REQUEST
}
