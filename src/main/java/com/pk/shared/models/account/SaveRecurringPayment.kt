/*
 * Gson writes id under the "paymentId" key.
 */
package com.pk.shared.models.account

import com.google.gson.annotations.SerializedName

data class SaveRecurringPayment(
    @SerializedName("paymentId")
    var id: String? = null,
    @SerializedName("paymentOption")
    var paymentOption: String? = null,
    @SerializedName("whenToPay")
    var whenToPay: String? = null,
    @SerializedName("IsPrimaryValidationEnabled")
    val isPrimaryValidationEnabled: Boolean = true
)
