package com.pk.shared.models.account

import java.io.Serializable
import com.google.gson.annotations.SerializedName as b

/**
 * Amounts and dates arrive as strings and are kept unparsed, and the two numbers are Int, so
 * values past the Int range cannot be held. A missing delete field leaves false, not null.
 */
class PendingPayment(
    @b("accountCode")
    var accountCode: String? = null,
    @b("delete")
    var delete: Boolean? = false,
    @b("kwikCardAccountNumber")
    var kwikCardAccountNumber: Int? = null,
    @b("referenceNumber")
    var referenceNumber: Int? = null,
    @b("transactionAmount")
    var transactionAmount: String? = null,
    @b("transactionDate")
    var transactionDate: String? = null,
    @b("transactionDescription")
    var transactionDescription: String? = null,
    @b("transactionStatus")
    var transactionStatus: String? = null,
) : Serializable
