/*
 * Cardholder details for an application, with defaults of no fuel-only limit and alcohol and
 * tobacco allowed.
 */
package com.pk.shared.retrofit.clients.plusDebitAndCredit

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class PlusApplyCardHolder(
    val fuelOnly: Boolean = false,

    val allowAlcohol: Boolean = true,

    val allowTobacco: Boolean = true,

    var nameOnCard: String? = null,
    var securityId: String? = null
) {

    override fun toString(): String {
        return "PlusApplyCardHolder(fuelOnly=$fuelOnly, allowAlcohol=$allowAlcohol, allowTobacco=$allowTobacco, nameOnCard=$nameOnCard, securityId=$securityId)"
    }

    /**
     * Joins the two parts with one space and writes "null" for a missing part, so setName("Jo",
     * null) gives "Jo null".
     */
    fun setName(first: String?, last: String?) {
        nameOnCard = "$first $last"
    }
}
