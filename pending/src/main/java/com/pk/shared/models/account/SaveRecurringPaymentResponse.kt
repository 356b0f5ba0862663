package com.pk.shared.models.account

import k4.b

/**
 * Holds only the server message, which stays null when absent.
 */
data class SaveRecurringPaymentResponse(
    @b("message")
    var message: String? = null
)
