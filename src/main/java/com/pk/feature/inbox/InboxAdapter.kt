/*
 * Binds inbox messages to swipeable rows: unread messages show an indicator and a bold subject and
 * date, read ones a regular font and no indicator. Tapping a row passes the message to
 * readCallback and rebinds that row. The swipe action passes the message to deleteCallback and
 * then notifies the removal. The adapter keeps the caller's list rather than a copy, so the
 * removal must already have happened by the time notifyItemRemoved runs. openSwipeCount is shared
 * by every row and collapses open rows when a second one is swiped open.
 */
package com.pk.feature.inbox

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.synevo.ui.view.PapyrusTextView
import com.pk.R
import com.pk.shared.extension.invisible
import com.pk.shared.extension.mediumFormat
import com.pk.shared.extension.show
import com.pk.shared.helpers.ViewHolderHelper
import com.pk.shared.view.MessageSwipeLayout
import com.pk.shared.view.OnSwipeItemListener
import com.pk.shared.view.SwipeLayout
import com.salesforce.marketingcloud.messages.inbox.InboxMessage

@StabilityInferred(parameters = 0)
class InboxAdapter(
    val context: Context,
    val messages: MutableList<InboxMessage>,
    val readCallback: (message: InboxMessage) -> Unit,
    val deleteCallback: (message: InboxMessage) -> Unit
) : RecyclerView.Adapter<ViewHolderHelper<*>>() {
    /**
     * Counts swipe-opens across all rows; it is reset to 0 one second after a second open.
     */
    private var openSwipeCount = 0

    fun getItem(position: Int) = messages[position]

    inner class MessageViewHolder(parent: ViewGroup) :
        ViewHolderHelper<InboxMessage>(parent, R.layout.item_message), OnSwipeItemListener {
        private val swipeLayout = itemView.findViewById<MessageSwipeLayout>(R.id.swipe_layout)
        private val message = swipeLayout.findViewById<LinearLayout>(R.id.messageLayout)
        private val indicator = swipeLayout.findViewById<View>(R.id.indicator)
        private val subject = swipeLayout.findViewById<PapyrusTextView>(R.id.subject)
        private val date = swipeLayout.findViewById<PapyrusTextView>(R.id.date)

        override fun bind(item: InboxMessage) {
            // The chosen font resource is applied to both the subject and the date.
            val font = when (item.read()) {
                true -> {
                    indicator.invisible()
                    R.string.font_roboto_regular
                }
                else -> {
                    indicator.show()
                    R.string.font_roboto_bold
                }
            }
            subject.setFont(com.synevo.util.Res.string(font))
            date.setFont(com.synevo.util.Res.string(font))
            subject.text = item.subject()
            // A null send date leaves the date text empty.
            date.text = item.sendDateUtc()?.mediumFormat()
            message.setOnClickListener {
                readCallback.invoke(item)
                // Rebinds this row so that the read state set by readCallback shows at once as a
                // regular font with no indicator.
                notifyItemChanged(absoluteAdapterPosition)
            }
            swipeLayout.setOnSwipeItemListener(this)
        }

        // If user opens more than one item
        override fun onSwipeItem() {
            // Example: the first open sets the count to 1 and nothing happens; a second open makes
            // it 2, collapses the rows and posts a reset to 0 after 1000 ms.
            ++openSwipeCount
            if (openSwipeCount > 1) {
                swipeLayout.collapseAll(true)
                Handler(Looper.getMainLooper()).postDelayed({ openSwipeCount = 0 }, 1000)
            }
        }

        override fun onSwipeItemClick(swipeItem: SwipeLayout.SwipeItem) {
            swipeLayout.collapseAll(true)
            // The position is read after collapsing, and the message at that position is passed to
            // deleteCallback before the removal is notified.
            val position = absoluteAdapterPosition
            deleteCallback.invoke(messages[position])
            notifyItemRemoved(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderHelper<*> {
        return MessageViewHolder(parent)
    }

    override fun getItemCount() = messages.size

    override fun onBindViewHolder(holder: ViewHolderHelper<*>, position: Int) {
        (holder as MessageViewHolder).bind(getItem(position))
    }
}
