/*
 * Pairs each ticket type with a string value: FREE is "Daily", BONUS "Bonus".
 */
package com.pk.shared.repository.games

enum class TicketType(val value: String) {
    FREE("Daily"),
    BONUS("Bonus")
}
