/*
 * Orders brewer vouchers by redeemed date, ascending, with compareValues placing null dates before
 * any non-null date.
 */
package com.pk.feature.rewards.brewers

import com.pk.shared.repository.games.BrewerVoucher

class RedeemedDateComparator : Comparator<BrewerVoucher> {

    override fun compare(first: BrewerVoucher, second: BrewerVoucher): Int {
        return compareValues(first.redeemedDate, second.redeemedDate)
    }
}
