package com.pk.shared.models.account

import k4.b

/**
 * confirmation stays null if the field is absent.
 */
data class PaymentConfirmation(
    @b("confirmation")
    var confirmation: String? = null
)
