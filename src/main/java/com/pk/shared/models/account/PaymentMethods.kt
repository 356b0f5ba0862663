/*
 * Maps the JSON "methods" array for Gson; it stays null when that key is absent.
 */
package com.pk.shared.models.account

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class PaymentMethods(
    @SerializedName("methods")
    var methods: List<PaymentMethod>? = null
) : Serializable
