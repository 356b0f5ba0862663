/*
 * Sorts items as BrewerVouchers by redeemed date, earliest first, with nulls before any date, and
 * non-voucher items fail the cast.
 */
package com.pk.feature.rewards.brewers

import com.pk.shared.repository.games.BrewerVoucher

import java.util.Comparator

class RedeemedDateComparator2<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int = compareValues((first as BrewerVoucher).redeemedDate, (second as BrewerVoucher).redeemedDate)
}
