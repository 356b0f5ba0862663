/*
 * Credit check reply whose completed flag stays null when the JSON lacks that field, so null must
 * be handled apart from false.
 */
package com.pk.shared.retrofit.clients.plusDebitAndCredit

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class CreditCheckResponse(
    var completed: Boolean? = null,
) {

    override fun toString(): String {
        return "CreditCheckResponse(completed=$completed)"
    }
}
