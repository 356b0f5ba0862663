package com.pk.shared.models.account

import com.google.gson.annotations.SerializedName as b
import java.io.Serializable

/**
 * This is a plain class, not a data class, so equals and hashCode compare identity.
 */
class PaymentMethod(
    @b("id")
    var id: String? = null,
    @b("nickName")
    var nickName: String? = null,
    @b("bankName")
    var bankName: String? = null,
    @b("accountType")
    var accountType: String? = null,
    @b("accountLast4")
    var accountLast4: String? = null
) : Serializable
