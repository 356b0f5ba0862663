/*
 * Holds one punch card's points and display data, and orders cards for sorting by the fraction of
 * punches remaining, then by punches remaining, then by index.
 */
package com.pk.shared.models

import com.pk.shared.util.DateTimeHelperUtil
import java.util.Date

class PunchCard : Comparable<PunchCard> {
    var id: String? = null
    var currentPoints: Int = 0
    var expirationDate: String? = null
    var description: String? = null
    var fullDetails: String? = null
    var image: String? = null
    var imageFormat: String? = null
    var title: String? = null
    var pointRewardThreshold: Int = 0
        get() = if (field < 1) 1 else field
    var index: Int = 0

    val expirationTime: Date?
        get() = DateTimeHelperUtil.getDate(expirationDate!!)

    /**
     * The fraction of punches still needed: threshold 10 with 3 points gives 7 / 10 = 0.7.
     */
    val percentComplete: Double
        get() = punchesRemaining.toDouble() / pointRewardThreshold

    val punchesRemaining: Int
        get() = pointRewardThreshold - currentPoints

    /**
     * Sorts ascending, and each later key only breaks ties left by the one before it.
     */
    override fun compareTo(other: PunchCard): Int {
        var diff = this.comparePercent(other)
        if (diff == 0) {
            diff = this.compareRemaining(other)
            if (diff == 0) {
                diff = this.compareIndex(other)
            }
        }
        return diff
    }

    fun compareIndex(other: PunchCard): Int {
        return index.compareTo(other.index)
    }

    fun comparePercent(other: PunchCard): Int {
        return percentComplete.compareTo(other.percentComplete)
    }

    fun compareRemaining(other: PunchCard): Int {
        return punchesRemaining.compareTo(other.punchesRemaining)
    }
}
