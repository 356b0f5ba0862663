/*
 * Holds integer fuelRewards and kwikCardDiscount values read from JSON, each defaulting to zero.
 */
package com.pk.shared.models

import com.google.gson.annotations.SerializedName

class BaseRewards {

    @field:SerializedName("fuelRewards")
    var fuelRewards: Int = 0

    @field:SerializedName("kwikCardDiscount")
    var kwikCardDiscount: Int = 0
}
