package com.pk.shared.models.account

import com.google.gson.annotations.SerializedName as b
import java.io.Serializable

/**
 * isPrimaryValidationEnabled is a val defaulting to true, so it cannot change once the object is
 * built.
 */
data class CancelPayment(
    @b("bankAccountCode")
    var bankAccountCode: String? = null,
    @b("confirmationNumber")
    var confirmationNumber: String? = null,
    @b("kwikCardAccountNumber")
    var kwikCardAccountNumber: String? = null,
    @b("IsPrimaryValidationEnabled")
    val isPrimaryValidationEnabled: Boolean = true
) : Serializable
