/*
 * Carries a visit reward's point progress plus its title, description and image link, read from
 * JSON.
 */
package com.pk.shared.models

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, which gives a no-argument constructor, so absent JSON keys leave 0
 * or an empty string.
 */
data class VisitReward(

    @field:SerializedName("currentPoints")
    var currentPoints: Int = 0,

    @field:SerializedName("pointRewardThreshold")
    var pointRewardThreshold: Int = 0,

    @field:SerializedName("rewardId")
    var rewardID: String = "",

    @field:SerializedName("rewardTitle")
    var rewardTitle: String = "",

    @field:SerializedName("rewardDescription")
    var rewardDescription: String = "",

    @field:SerializedName("rewardImageUrl")
    var rewardImageUrl: String = ""

)
