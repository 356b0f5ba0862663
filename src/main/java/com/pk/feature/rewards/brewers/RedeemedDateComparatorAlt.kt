/*
 * Uses the same ordering as RedeemedDateComparator: ascending by redeemed date, with null dates
 * first through compareValues.
 */
package com.pk.feature.rewards.brewers

import com.pk.shared.repository.games.BrewerVoucher

class RedeemedDateComparatorAlt : Comparator<BrewerVoucher> {

    override fun compare(first: BrewerVoucher, second: BrewerVoucher): Int {
        return compareValues(first.redeemedDate, second.redeemedDate)
    }
}
