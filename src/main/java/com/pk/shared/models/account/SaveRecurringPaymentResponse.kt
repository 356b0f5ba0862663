/*
 * Gson target holding the reply's "message" string, or null without it.
 */
package com.pk.shared.models.account

import com.google.gson.annotations.SerializedName

data class SaveRecurringPaymentResponse(
    @SerializedName("message")
    var message: String? = null
)
