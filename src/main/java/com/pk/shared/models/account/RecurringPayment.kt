package com.pk.shared.models.account

import java.io.Serializable
import com.google.gson.annotations.SerializedName as b

/**
 * Every field is nullable with a null default, so a partial payload still deserializes and callers
 * must null-check.
 */
data class RecurringPayment(
    @b("bankAccountId")
    var bankAccountId: String? = null,
    @b("paymentId")
    var paymentId: String? = null,
    @b("nickName")
    var nickName: String? = null,
    @b("paymentOption")
    var paymentOption: String? = null,
    @b("whenToPay")
    var whenToPay: String? = null,
    @b("isActive")
    var isActive: Boolean? = null,
    @b("billingType")
    var billingType: String? = null,
    @b("status")
    var status: String? = null
) : Serializable
