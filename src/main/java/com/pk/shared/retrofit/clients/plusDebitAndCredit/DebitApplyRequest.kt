/*
 * Debit application request that carries ACH bank details, which callers fill through
 * applyPaymentAccount before passing it to registerDebit.
 */
package com.pk.shared.retrofit.clients.plusDebitAndCredit

import androidx.compose.runtime.internal.StabilityInferred

import com.pk.shared.models.PaymentAccount

@StabilityInferred(parameters = 0)
data class DebitApplyRequest(
    val accountType: String = "DEBIT",

    val eft: String = "ACH",

    var bankRoutingNumber: String? = null,
    var bankAccountNumber: String? = null,
    var bankingAccountType: String? = null,
    var bankingType: String? = null,
) : PlusApplyRequest() {

    /**
     * Runs after the PlusApplyRequest initializer, so each debit request starts with eStatements
     * true whatever the base default is.
     */
    init {
        eStatements = true
    }

    override fun toString(): String {
        return "DebitApplyRequest(accountType=$accountType, eft=$eft, bankRoutingNumber=$bankRoutingNumber, bankAccountNumber=$bankAccountNumber, bankingAccountType=$bankingAccountType, bankingType=$bankingType)"
    }

    fun applyPaymentAccount(paymentAccount: PaymentAccount) {
        bankRoutingNumber = paymentAccount.routingNumber
        bankAccountNumber = paymentAccount.accountNumber
        // Keeps only the first character, for example "Checking" becomes "C". A null stays null,
        // but an empty string would throw StringIndexOutOfBoundsException.
        bankingAccountType = paymentAccount.bankAccountType?.substring(0, 1)
        bankingType = paymentAccount.accountType?.substring(0, 1)
    }
}
