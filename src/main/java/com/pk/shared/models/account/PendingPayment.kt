/*
 * Holds one pending transaction for Gson, with each property bound to the JSON key in its
 * annotation; Serializable lets the whole object be passed along.
 */
package com.pk.shared.models.account

import java.io.Serializable
import com.google.gson.annotations.SerializedName

class PendingPayment(
    @SerializedName("accountCode")
    var accountCode: String? = null,
    @SerializedName("delete")
    var delete: Boolean? = false,
    @SerializedName("kwikCardAccountNumber")
    var kwikCardAccountNumber: Int? = null,
    @SerializedName("referenceNumber")
    var referenceNumber: Int? = null,
    @SerializedName("transactionAmount")
    var transactionAmount: String? = null,
    @SerializedName("transactionDate")
    var transactionDate: String? = null,
    @SerializedName("transactionDescription")
    var transactionDescription: String? = null,
    @SerializedName("transactionStatus")
    var transactionStatus: String? = null,
) : Serializable
