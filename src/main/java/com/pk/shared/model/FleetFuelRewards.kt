/*
 * Bundles transactions, the current reward (JSON key currentReward) and drink and shower credit
 * lists.
 */
package com.pk.shared.model

import com.pk.shared.models.rewards.RewardCredit
import com.pk.shared.models.rewards.Transaction
import com.google.gson.annotations.SerializedName

data class FleetFuelRewards(
    @field:SerializedName("transactions") var transactions: MutableList<Transaction>,
    @field:SerializedName("currentReward") var rewards: FleetRewards,
    var drinkCredits: MutableList<RewardCredit>,
    var showerCredits: MutableList<RewardCredit>
)
