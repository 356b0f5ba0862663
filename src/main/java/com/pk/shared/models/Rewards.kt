/*
 * Groups base and visit rewards under their JSON keys, each defaulting to a newly built instance.
 */
package com.pk.shared.models

import com.google.gson.annotations.SerializedName

data class Rewards(@JvmField @SerializedName(value = "baseRewards") var baseRewards: BaseRewards = BaseRewards(), @JvmField @SerializedName(value = "visitRewards") var visitReward: VisitReward = VisitReward())
