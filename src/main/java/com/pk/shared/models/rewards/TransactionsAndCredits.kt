/*
 * Gson wrapper that maps the JSON transactions array to a list of Transaction objects.
 */
package com.pk.shared.models.rewards

import com.google.gson.annotations.SerializedName

data class TransactionsAndCredits(
        @SerializedName("transactions")
        var transactions: List<Transaction>
)
