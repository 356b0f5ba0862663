/*
 * Carries one recurring payment setup for Gson, keyed by the annotated names; every property is
 * nullable and stays null when its key is missing from the JSON.
 */
package com.pk.shared.models.account

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class RecurringPayment(
    @SerializedName("bankAccountId")
    var bankAccountId: String? = null,
    @SerializedName("paymentId")
    var paymentId: String? = null,
    @SerializedName("nickName")
    var nickName: String? = null,
    @SerializedName("paymentOption")
    var paymentOption: String? = null,
    @SerializedName("whenToPay")
    var whenToPay: String? = null,
    @SerializedName("isActive")
    var isActive: Boolean? = null,
    @SerializedName("billingType")
    var billingType: String? = null,
    @SerializedName("status")
    var status: String? = null
) : Serializable
