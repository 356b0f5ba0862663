/*
 * Gson-mapped holder for a transaction list plus a separate transactionCount, which nothing here
 * ties to the list's size.
 */
package com.pk.shared.models.account

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class Transactions(
        @SerializedName("transactions")
        var transactions: List<Transaction>,

        @SerializedName("transactionCount")
        var transactionCount: Int) : Serializable
