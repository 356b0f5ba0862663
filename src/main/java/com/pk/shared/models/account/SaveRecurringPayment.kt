package com.pk.shared.models.account

import com.google.gson.annotations.SerializedName as b

/**
 * The Kotlin field id maps to the wire key paymentId. Validation is sent as enabled unless set
 * otherwise.
 */
data class SaveRecurringPayment(
    @b("paymentId")
    var id: String? = null,
    @b("paymentOption")
    var paymentOption: String? = null,
    @b("whenToPay")
    var whenToPay: String? = null,
    @b("IsPrimaryValidationEnabled")
    val isPrimaryValidationEnabled: Boolean = true
)
