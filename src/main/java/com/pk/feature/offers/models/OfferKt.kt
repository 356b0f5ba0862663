/*
 * Returns the earliest expiry among the point balances, parsed by DateTimeHelperUtil, or the
 * offer's own expirationDateUtc when the list is empty.
 */
@file:JvmName("OfferKt")

package com.pk.feature.offers.models

import com.pk.shared.util.DateTimeHelperUtil

import java.util.Date

fun Offer.expirationDate(): Date {
    var balance = pointBalances.minByOrNull {
        DateTimeHelperUtil.getDateTimeUtc(it.balanceExpirationDateUtc).time
    }
    val expirationDateString = balance?.balanceExpirationDateUtc ?: expirationDateUtc
    return DateTimeHelperUtil.getDateTimeUtc(expirationDateString)
}
