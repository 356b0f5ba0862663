package com.pk.shared.models

import com.google.gson.annotations.SerializedName as b

class BaseRewards {

    /**
     * Both values default to 0 when the field is missing from the payload.
     */
    @field:b("fuelRewards")
    var fuelRewards: Int = 0

    @field:b("kwikCardDiscount")
    var kwikCardDiscount: Int = 0
}
