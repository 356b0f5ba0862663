/*
 * Holds a voucher id, offer id and used flag that Gson maps to the same JSON keys and Android can
 * pass as a Parcelable.
 */
package com.pk.feature.rewards.brewers

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class GameVoucherMarkAsUsedModel(

    @field:SerializedName("voucherId")
    val voucherId: Long,

    @field:SerializedName("offerId")
    val offerId: Long,

    @field:SerializedName("isUsed")
    val isUsed: Boolean,

    ) : Parcelable
