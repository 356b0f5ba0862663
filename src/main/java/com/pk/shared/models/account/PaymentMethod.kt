/*
 * A saved bank payment method, showing only the account's last four digits.
 */
package com.pk.shared.models.account

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * As a plain class, not a data class, it compares by identity and has no generated copy or
 * toString.
 */
class PaymentMethod(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("nickName")
    var nickName: String? = null,
    @SerializedName("bankName")
    var bankName: String? = null,
    @SerializedName("accountType")
    var accountType: String? = null,
    @SerializedName("accountLast4")
    var accountLast4: String? = null
) : Serializable
