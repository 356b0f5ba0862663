/*
 * Lists reward credits in a RecyclerView, inflating item_reward_credit for each row and filling in
 * the name and formatted expiration date of the credit at that position. The list is given at
 * construction, and the item count follows its size.
 */
package com.pk.feature.rewards

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pk.R
import com.pk.shared.models.rewards.RewardCredit

class RewardCreditsAdapter(private var credits: List<RewardCredit>)
    : RecyclerView.Adapter<RewardCreditsAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(credits[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
            = ViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.item_reward_credit, parent, false))

    override fun getItemCount() = credits.size

    /**
     * Both text views are looked up once when the holder is created, so a recycled row only needs
     * its text set again in bind.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * bind() expects both ids in item_reward_credit.
         */
        @JvmField var rewardName: TextView? = itemView.findViewById(R.id.reward_name)
        @JvmField var rewardExpiration: TextView? = itemView.findViewById(R.id.reward_expiration)

        fun bind(rewardCredit: RewardCredit) {
            rewardName!!.text = rewardCredit.name
            rewardExpiration!!.text = rewardCredit.formattedExpirationDate()
        }
    }
}
