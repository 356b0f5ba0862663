/*
 * Holds an exchange offer and turns a spend value into lists of amounts: whole 200s for vouchers,
 * or spend capped by the remaining room and stepped by ratio.
 */
package com.pk.shared.repository.games

import androidx.core.math.MathUtils

data class GameExchangeModel(
    val title: String,
    val image: String,
    val description: String,
    val caption: String,
    val currentEntries: Int,
    val pointName: String,
    var ratio: Double,
    var max: Int,
    val isRedeemPending: Boolean
) {
    fun getVoucherEntries(spend: Int): List<Int> {
        require(spend >= 0) { "Number must be non-negative" }
        // One entry for every full 200 spent
        val maxMultiples = spend / 200
        // Spend below 200 gives an empty list.
        return (1..maxMultiples).toList()
    }

    private fun generateValues(minValue: Double, maxValue: Double, increment: Double): List<Int> {
        val values = mutableListOf<Int>()
        var current = minValue
        while (current <= maxValue) {
            values.add(current.toInt())
            current += increment
        }
        return values
    }

    fun getEntries(spend: Int): List<Int> {
        val scaledSpend = spend.toDouble()
        // E.g. ratio 2, max 10, currentEntries 4: cap 12, so spend 15 yields [2,4,6,8,10,12].
        val values = (ratio * max) - (ratio * currentEntries)
        val clampedSpend = MathUtils.clamp(scaledSpend, 0.0, values)

        // Ratio 0.5 with cap 3.7 gives [1,2,3].
        return if (ratio < 1) {
            val maxMultiples = clampedSpend.toInt()
            (1..maxMultiples).toList()
        } else {
            generateValues(this.ratio, clampedSpend, this.ratio)
        }
    }
}
