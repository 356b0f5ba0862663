package com.pk.shared.models.account

import com.google.gson.annotations.SerializedName as b

/**
 * Holds only the server message, which stays null when absent.
 */
data class SaveRecurringPaymentResponse(
    @b("message")
    var message: String? = null
)
