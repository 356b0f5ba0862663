/*
 * Models one reward credit whose expiration date arrives as text. Ordering and display each
 * reparse that text on every call through the shared companion formatters.
 */
package com.pk.shared.models.rewards

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class RewardCredit(
        var name: String = "",
        var points: String = "",
        private var expirationDate: String = ""
) : Comparable<RewardCredit> {

    // Soonest expiration first; a date that can't be parsed sorts before the rest.
    override fun compareTo(other: RewardCredit): Int = compareValues(expiration(), other.expiration())

    /**
     * Returns null on a ParseException, which is what lets compareValues sort such credits first.
     */
    private fun expiration(): Date? = try { inFormat.parse(expirationDate) } catch (e: ParseException) { null }

    fun formattedExpirationDate(): String? {
        return try {
            // For example, 2/15/2022 07:00:00 PM is reformatted as Feb 15, 2022.
            inFormat.parse(expirationDate)?.let { date ->
                outFormat.format(date)
            }
        } catch (e : ParseException) {
            // The failure is logged to stderr and reported to the caller only as null.
            e.printStackTrace()
            null
        }
    }

    /**
     * Throws NumberFormatException when the points text is not an integer.
     */
    fun points() : Int {
        return points.toInt()
    }

    companion object {
        // Incoming expiration format, e.g. 2/15/2022 07:00:00 PM
        private val inFormat = SimpleDateFormat("M/d/yyyy hh:mm:ss aa", Locale.US)

        // Display format e.g. Feb 15, 2022
        private val outFormat = SimpleDateFormat("MMM dd, yyyy", Locale.US)
    }
}
