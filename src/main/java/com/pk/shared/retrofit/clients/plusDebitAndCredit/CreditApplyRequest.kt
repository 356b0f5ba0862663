/*
 * Credit application request that sets accountType "PLUS" and eft "NONE" by default on top of
 * PlusApplyRequest.
 */
package com.pk.shared.retrofit.clients.plusDebitAndCredit

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class CreditApplyRequest(
    val accountType: String = "PLUS",

    val eft: String = "NONE",
) : PlusApplyRequest() {

    /**
     * Prints only the two constructor properties, so no inherited PlusApplyRequest field appears.
     */
    override fun toString(): String {
        return "CreditApplyRequest(accountType=$accountType, eft=$eft)"
    }
}
