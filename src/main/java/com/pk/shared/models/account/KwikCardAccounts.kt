package com.pk.shared.models.account

import com.google.gson.annotations.SerializedName as b

/**
 * Unlike KwikCardAccount this is not Serializable. isPrimary defaults to true.
 */
data class KwikCardAccounts(
  @b("accounts")
  var accounts: ArrayList<KwikCardAccount>? = null,
  @b("isPrimary")
  var isPrimary: Boolean = true
)
