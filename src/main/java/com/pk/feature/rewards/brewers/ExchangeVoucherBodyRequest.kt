package com.pk.feature.rewards.brewers

import com.google.gson.annotations.SerializedName as b

/**
 * The annotation names are the JSON keys, so renaming a property keeps the wire format.
 */
data class ExchangeVoucherBodyRequest(
    @b("voucherCount")
    var voucherCount: Int,
    @b("offerId")
    var offerId: Int
)
