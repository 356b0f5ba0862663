package com.pk.shared.models

import k4.b

/**
 * Both parts default to empty objects, so they are never null.
 */
data class Rewards(@JvmField @b(value = "baseRewards") var baseRewards: BaseRewards = BaseRewards(), @JvmField @b(value = "visitRewards") var visitReward: VisitReward = VisitReward())
