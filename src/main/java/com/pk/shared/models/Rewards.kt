package com.pk.shared.models

import com.google.gson.annotations.SerializedName as b

/**
 * Both parts default to empty objects, so they are never null.
 */
data class Rewards(@JvmField @b(value = "baseRewards") var baseRewards: BaseRewards = BaseRewards(), @JvmField @b(value = "visitRewards") var visitReward: VisitReward = VisitReward())
