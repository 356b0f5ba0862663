/*
 * Request body for cancelling a payment, naming the bank account, the confirmation number and the
 * card account, serialized through Gson.
 */
package com.pk.shared.models.account

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Primary validation is on unless a caller passes false.
 */
data class CancelPayment(
    @SerializedName("bankAccountCode")
    var bankAccountCode: String? = null,
    @SerializedName("confirmationNumber")
    var confirmationNumber: String? = null,
    @SerializedName("kwikCardAccountNumber")
    var kwikCardAccountNumber: String? = null,
    @SerializedName("IsPrimaryValidationEnabled")
    val isPrimaryValidationEnabled: Boolean = true
) : Serializable
