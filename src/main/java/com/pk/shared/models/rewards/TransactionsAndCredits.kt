package com.pk.shared.models.rewards

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Wraps only the transactions list under the same JSON key.
 */
data class TransactionsAndCredits(
        @JsonKey("transactions")
        var transactions: List<Transaction>
)
