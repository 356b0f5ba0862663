/*
 * Gson serializes this body with its voucher count and offer id under those exact JSON keys.
 */
package com.pk.feature.rewards.brewers

import com.google.gson.annotations.SerializedName

data class ExchangeVoucherBodyRequest(
    @SerializedName("voucherCount")
    var voucherCount: Int,
    @SerializedName("offerId")
    var offerId: Int
)
