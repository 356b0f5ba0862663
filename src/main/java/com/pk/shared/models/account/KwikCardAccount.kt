/*
 * Holds one card account's overview, cards, payment methods, transactions and payments, and
 * derives a masked payment number and a credit or debit type from them.
 */
package com.pk.shared.models.account

import com.pk.shared.extension.pick
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class KwikCardAccount(
  @SerializedName("id")
  var id: String? = null,
  var overview: AccountOverview? = null,
  var cards: List<AccountCard>? = null,
  var paymentMethods: List<PaymentMethod>? = null,
  var transactions: Transactions? = null,
  var recurringPayment: RecurringPayment? = null,
  var pendingPayment: PendingPayment? = null
) : Serializable {

  // Masks every character of the payment id except the last three.
  fun getCardNumber(): String {
    // For example, "123456" has length 6, so indices 0 to 2 are masked, giving "•••456". An id of
    // three or fewer characters comes back unchanged, and a missing recurring payment or id gives
    // "".
    return recurringPayment?.paymentId
      ?.let { paymentId ->
        paymentId.mapIndexed { index, c ->
          pick(
            index < paymentId.length - 3,
            '\u2022',
            c
          )
        }.joinToString(separator = "")
      } ?: ""
  }

  /**
   * Only an exact, case-sensitive "CREDIT" gives CREDIT; a missing overview or pay type gives
   * DEBIT.
   */
  fun getType(): KRPlusAccountType = if (overview?.payType == "CREDIT") KRPlusAccountType.CREDIT
  else KRPlusAccountType.DEBIT
}
