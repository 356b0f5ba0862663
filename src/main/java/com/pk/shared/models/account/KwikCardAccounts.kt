/*
 * Wraps the list of card accounts with a primary flag.
 */
package com.pk.shared.models.account

import com.google.gson.annotations.SerializedName

/**
 * Both fields are mutable, and the flag defaults to true.
 */
data class KwikCardAccounts(
  @SerializedName("accounts")
  var accounts: ArrayList<KwikCardAccount>? = null,
  @SerializedName("isPrimary")
  var isPrimary: Boolean = true
)
