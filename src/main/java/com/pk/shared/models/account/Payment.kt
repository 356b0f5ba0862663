package com.pk.shared.models.account

import com.google.gson.annotations.SerializedName as b

/**
 * amount is a nullable Double and payOnDate stays a raw string, with no date parsing.
 */
data class Payment(
    @b("paymentId")
    var id: String? = null,
    @b("amount")
    var amount: Double? = null,
    @b("payOnDate")
    var payOnDate: String? = null,
    @b("IsPrimaryValidationEnabled")
    val isPrimaryValidationEnabled: Boolean = true
)
