/*
 * Maps an account's credit, balance and statement figures from JSON. Every field is nullable
 * except isPrimary, which defaults to true. availableCredit and parseNextDueDate derive values
 * from these raw fields.
 */
package com.pk.shared.models.account

import com.google.gson.annotations.SerializedName
import com.pk.shared.util.DateTimeHelperUtil
import java.io.Serializable
import java.text.ParseException
import java.util.Date

data class AccountOverview(

    @field:SerializedName("accountType")
    var accountType: String? = null,

    @field:SerializedName("creditDescription")
    var creditDescription: String? = null,

    @field:SerializedName("creditLimit")
    var creditLimit: Double? = null,

    @field:SerializedName("currentBalance")
    var currentBalance: Double? = null,

    @field:SerializedName("history")
    var history: String? = null,

    @field:SerializedName("lastStatementBalance")
    var lastStatementBalance: Double? = null,

    @field:SerializedName("lastStatementDate")
    var lastStatementDate: String? = null,

    @field:SerializedName("nextDueDate")
    var nextDueDate: String? = null,

    @field:SerializedName("nextPaymentAmount")
    var nextPaymentAmount: Double? = null,

    @field:SerializedName("payType")
    var payType: String? = null,

    @field:SerializedName("dueNote")
    var dueNote: String? = null,

    @field:SerializedName("isPrimary")
    var isPrimary: Boolean = true

) : Serializable {

    /**
     * Credit limit minus current balance, or 0.0 if either is null; for example, a limit of 500.0
     * and a balance of 120.5 give 379.5.
     */
    val availableCredit: Double
        get() = creditLimit?.let { limit ->
            currentBalance?.let { limit - it }
        } ?: 0.0

    /**
     * Returns the parsed due date, or null when DateTimeHelperUtil.getDate throws ParseException;
     * nextDueDate must be set before calling this.
     */
    fun parseNextDueDate(): Date? = try {
        DateTimeHelperUtil.getDate(nextDueDate!!)
    } catch (e: ParseException) {
        null
    }

}
