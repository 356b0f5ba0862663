/*
 * Holds reward totals and derives display text and entry counts from points.
 */
package com.pk.shared.model

import java.text.DecimalFormat

class FleetRewards {
    var gallonsPurchased: Int = 0

    var level: String? = null

    var points: Int = 0
        set(value) {
            field = value
        }

    val pointsFormatted: String
        get() {
            val formatter = DecimalFormat("#,###,###")
            return formatter.format(points)
        }

    /**
     * Integer division drops remainders: 25 points gives 2 entries.
     */
    val entries: Int
        get() = points / 10
}
