/*
 * Binds a list of account transactions to rows in a RecyclerView, with one row layout for each of
 * three transaction kinds. getItemViewType turns each transaction's type code into a ViewTypes
 * ordinal, and onCreateViewHolder turns that ordinal back into the matching holder. Every holder
 * first shows or hides a date header, then fills in its amount, title and description. All holders
 * share the adapter's lastDate, so whether a header appears depends on which row was bound just
 * before. setItems swaps in the whole list and redraws every row.
 */
package com.pk.shared.listAdapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.pk.R
import com.pk.feature.map_location.MapLocationDetails
import com.pk.shared.extension.capitalCase
import com.pk.shared.extension.pick
import com.pk.shared.models.KwikTripLocation
import com.pk.shared.models.account.Transaction
import com.pk.shared.util.DateTimeHelperUtil
import com.pk.shared.util.DebouncingClickListenerUtil
import java.util.Locale
import kotlin.math.abs
import papyrus.core.Papyrus
import papyrus.core.navigation.Navigator

class AccountTransactionsAdapter : RecyclerView.Adapter<AccountTransactionsAdapter.TransactionViewHolder>() {
    private var transactions: List<Transaction>? = null
    /**
     * Date of the most recently bound row across all holders; it starts empty, so the first bound
     * row always shows its header.
     */
    private var lastDate: String = ""

    /**
     * A position with no transaction leaves the holder unbound.
     */
    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int): Unit = getItem(position).let { holder.bind(it ?: return) }

    /**
     * viewType is always an ordinal produced by getItemViewType, so indexing values() depends on
     * the enum's declaration order.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (ViewTypes.values()[viewType]) {
        ViewTypes.PURCHASE -> PurchaseViewHolder(parent)
        ViewTypes.PAYMENT -> PaymentViewHolder(parent)
        ViewTypes.ADJUSTMENT -> AdjustmentViewHolder(parent)
    }

    fun getItem(position: Int) = transactions?.getOrNull(position)

    override fun getItemCount() = transactions?.size ?: 0

    /**
     * Type codes are compared case-insensitively, so "p" gives PURCHASE; a null or unrecognised
     * type falls through to PAYMENT.
     */
    override fun getItemViewType(position: Int) = getItem(position)?.type?.uppercase(Locale.US).let {
        when (it) {
            "P" -> ViewTypes.PURCHASE
            "A" -> ViewTypes.ADJUSTMENT
            else -> ViewTypes.PAYMENT
        }
    }.ordinal

    fun setItems(transactions: List<Transaction>?) {
        this.transactions = transactions
        notifyDataSetChanged()
    }

    open inner class TransactionViewHolder(parent: ViewGroup, @LayoutRes layout: Int) :
        RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {
        private val transactionAmount: TextView = (itemView as LinearLayout).findViewById(R.id.transactionAmount)
        private val transactionDecimal: TextView = (itemView as LinearLayout).findViewById(R.id.transactionDecimal)
        val transactionDescription: TextView = (itemView as LinearLayout).findViewById(R.id.transactionDescription)
        val transactionTitle: TextView = (itemView as LinearLayout).findViewById(R.id.transactionTitle)
        private val transactionDate: TextView = (itemView as LinearLayout).findViewById(R.id.transactionDate)

        open fun bind(transaction: Transaction) = setDate(transaction.transactionDate)

        /**
         * Splits the decimal text of the value into a whole part and a two-digit decimal part,
         * padding a single digit: 12.5 gives "12" and ".50", while 3.25 gives "3" and ".25".
         */
        fun setAmount(value: Double) = value.toString().split(".").let {
            transactionAmount.text = String.format("%s", it[0])
            transactionDecimal.text = String.format(pick(it[1].length > 1, ".%s", ".%s0"), it[1])
        }

        // The date header is only shown when it differs from the previously bound row
        fun setDate(date: String?) = if (lastDate != date) {
            lastDate = date.toString()
            transactionDate.visibility = View.VISIBLE
            transactionDate.text = DateTimeHelperUtil.getHistoryDateString(date!!)
        } else {
            transactionDate.visibility = View.GONE
        }
    }

    inner class PurchaseViewHolder(val parent: ViewGroup) :
        TransactionViewHolder(parent, R.layout.view_account_transaction) {
        private val transactionWrap: LinearLayout = (itemView as LinearLayout).findViewById(R.id.transactionWrap)

        override fun bind(transaction: Transaction) {
            super.bind(transaction)

            setAmount(transaction.transactionTotal)
            // Purchase titles show the store name behind a '#' prefix.
            transactionTitle.text = "#${transaction.storeName}"
            transactionDescription.text = "${transaction.storeCity} ${transaction.storeState}, ${transaction.storeZip}"

            // Tapping the row builds a store from this transaction's store fields and opens the
            // map location details screen for it.
            DebouncingClickListenerUtil.on(transactionWrap) {
                val navigator: Navigator = Papyrus.navigator()
                // The store must be stored under "location" before launchByKClass runs, so the
                // details screen can receive it.
                navigator.putSerializable("location", KwikTripLocation.Store().also {
                    // storeNumber is parsed as an Int, so it has to hold a whole number.
                    it.id = transaction.storeNumber.toInt()
                    it.address = KwikTripLocation.Address().also { address ->
                        address.state = transaction.storeState
                        address.city = transaction.storeCity
                        address.zip = transaction.storeZip
                    }
                })
                navigator.launchByKClass(MapLocationDetails::class)
            }
        }
    }

    inner class PaymentViewHolder(parent: ViewGroup) :
        TransactionViewHolder(parent, R.layout.view_account_transaction_credit) {
        override fun bind(transaction: Transaction) {
            super.bind(transaction)

            // Payments always show a positive amount, whatever the sign of the total.
            setAmount(abs(transaction.transactionTotal))
            transactionTitle.text = transaction.adjustmentDescription?.let { capitalCase(it) } ?: ""
            // Below the title, the description line repeats the formatted transaction date.
            transactionDescription.text = DateTimeHelperUtil.getHistoryDateString(transaction.transactionDate)
        }
    }

    inner class AdjustmentViewHolder(parent: ViewGroup) : TransactionViewHolder(parent, R.layout.view_account_transaction_credit) {
        private val minusSign: ImageView = (itemView as LinearLayout).findViewById(R.id.minusSign)

        override fun bind(transaction: Transaction) {
            super.bind(transaction)

            // The amount is shown without its sign; the minus icon below carries the sign instead.
            setAmount(abs(transaction.transactionTotal))
            // The minus icon appears only for negative totals: -4.5 shows it next to "4" and
            // ".50", while 0.0 hides it.
            minusSign.visibility = pick(transaction.transactionTotal >= 0.0, View.GONE, View.VISIBLE)
            transactionTitle.text = transaction.adjustmentDescription?.let { capitalCase(it) } ?: ""
            transactionDescription.text = DateTimeHelperUtil.getHistoryDateString(transaction.transactionDate)
        }
    }

    /**
     * Defines a single hook for opening a store's details.
     */
    interface Callback {
        fun openStoreDetails(store: KwikTripLocation.Store)
    }
}
