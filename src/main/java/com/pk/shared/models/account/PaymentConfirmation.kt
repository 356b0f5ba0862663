package com.pk.shared.models.account

import com.google.gson.annotations.SerializedName as b

/**
 * confirmation stays null if the field is absent.
 */
data class PaymentConfirmation(
    @b("confirmation")
    var confirmation: String? = null
)
