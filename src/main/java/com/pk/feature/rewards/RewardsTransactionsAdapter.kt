/*
 * RecyclerView adapter that lists reward transactions. Each row shows the points, the date earned
 * and the expiry date. The list may be null, in which case the adapter reports zero rows.
 */
package com.pk.feature.rewards

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.pk.R
import com.pk.shared.models.rewards.Transaction
import com.pk.shared.util.DateTimeHelperUtil

@StabilityInferred(parameters = 0)
class RewardsTransactionsAdapter(var transactions: List<Transaction>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Only one row type exists, so every position gets the same holder.
         */
        private const val TYPE_LOCATION = 0
    }

    fun getItem(position: Int): Transaction {
        // Throws if transactions is null. That case cannot reach binding, because getItemCount
        // then returns 0.
        return transactions!![position]
    }

    override fun getItemViewType(position: Int): Int {
        return TYPE_LOCATION
    }

    override fun getItemCount(): Int {
        return transactions?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TransactionViewHolder) {
            holder.bind(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TransactionViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_fuel_rewards_transaction, parent, false)
        )
    }

    /**
     * Declared inner so bind can reach the adapter's getItem.
     */
    inner class TransactionViewHolder(var view: View) : RecyclerView.ViewHolder(view) {
        @JvmField
        var points: TextView? = view.findViewById(R.id.points)

        @JvmField
        var dateEarned: TextView? = view.findViewById(R.id.date_erned)

        @JvmField
        var dateExpiring: TextView? = view.findViewById(R.id.date_expiring)

        fun bind(position: Int) {
            val item = getItem(position)
            // Destructuring follows Transaction's component order: the first is skipped, then
            // points, date and expiration. Reordering Transaction's properties would silently swap
            // these fields.
            val (_, points, transactionDate, expiration) = item

            this.points!!.text =
                String.format("%d pts", points)
            dateEarned!!.text = DateTimeHelperUtil.getFormattedDateMMMdyyyy(transactionDate)
            dateExpiring!!.text = DateTimeHelperUtil.getFormattedDateMMMdyyyy(expiration)
        }
    }
}
