/*
 * Wraps the id of the visit reward to set.
 */
package com.pk.shared.models

data class SetVisitReward(var visitRewardId: String)
