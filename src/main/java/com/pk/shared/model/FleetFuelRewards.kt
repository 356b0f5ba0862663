package com.pk.shared.model

import com.pk.shared.models.rewards.RewardCredit
import com.pk.shared.models.rewards.Transaction
import com.google.gson.annotations.SerializedName as b

/**
 * The drink and shower credit lists carry no serialized-name annotation, unlike transactions and
 * the current reward.
 */
data class FleetFuelRewards(
    @field:b("transactions") var transactions: MutableList<Transaction>,
    @field:b("currentReward") var rewards: FleetRewards,
    var drinkCredits: MutableList<RewardCredit>,
    var showerCredits: MutableList<RewardCredit>
)
