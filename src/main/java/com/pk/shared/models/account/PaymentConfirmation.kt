/*
 * Holds the confirmation string returned for a payment.
 */
package com.pk.shared.models.account

import com.google.gson.annotations.SerializedName

data class PaymentConfirmation(
    @SerializedName("confirmation")
    var confirmation: String? = null
)
