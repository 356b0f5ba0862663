/*
 * Declares five named item kinds with no fields or behaviour.
 */
package com.pk.feature.offers

enum class Types {
    COUPON,
    TITLE,
    AGE_RESTRICTED_OFFER,
    AGE_VERIFICATION,
    PREFERENCE,
}
