/*
 * A scheduled payment's amount and date, serialized through Gson.
 */
package com.pk.shared.models.account

import com.google.gson.annotations.SerializedName

/**
 * The id property is read and written under the JSON key "paymentId".
 */
data class Payment(
    @SerializedName("paymentId")
    var id: String? = null,
    @SerializedName("amount")
    var amount: Double? = null,
    @SerializedName("payOnDate")
    var payOnDate: String? = null,
    @SerializedName("IsPrimaryValidationEnabled")
    val isPrimaryValidationEnabled: Boolean = true
)
