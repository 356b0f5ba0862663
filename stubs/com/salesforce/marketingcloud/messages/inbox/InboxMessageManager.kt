// Stand-in for the Salesforce Marketing Cloud SDK's inbox (not served): the messages held in memory with their
// read state. A message arrives through add (where the SDK's server would deliver it); refreshInbox reports the
// messages to the registered listeners, then to the caller.
package com.salesforce.marketingcloud.messages.inbox

import java.util.Date

class InboxMessage(private val subject: String?, private val url: String, private val sendDateUtc: Date?) {
    internal var read = false

    fun subject() = subject
    fun url() = url
    fun read() = read
    fun sendDateUtc() = sendDateUtc
}

class InboxMessageManager {
    private val inbox = mutableListOf<InboxMessage>()
    private val listeners = mutableListOf<InboxResponseListener>()

    fun interface InboxResponseListener {
        fun onInboxMessagesChanged(messages: List<InboxMessage>)
    }

    fun interface InboxRefreshListener {
        fun onRefreshComplete(successful: Boolean)
    }

    /** A copy: sorting or removing from it leaves the inbox as it is. */
    val messages: MutableList<InboxMessage>
        get() = inbox.toMutableList()

    fun getMessageCount() = inbox.size

    fun getUnreadMessageCount() = inbox.count { !it.read }

    fun add(message: InboxMessage) {
        inbox.add(message)
    }

    fun setMessageRead(message: InboxMessage) {
        message.read = true
    }

    fun markAllMessagesRead() = inbox.forEach { it.read = true }

    fun deleteMessage(message: InboxMessage) {
        inbox.remove(message)
    }

    /**
     * This completes before returning and always reports true. The SDK fetches the inbox from its
     * server and can report a failure.
     */
    fun refreshInbox(listener: InboxRefreshListener?) {
        listeners.toList().forEach { it.onInboxMessagesChanged(messages) }
        listener?.onRefreshComplete(true)
    }

    fun registerInboxResponseListener(listener: InboxResponseListener) {
        listeners.add(listener)
    }

    fun unregisterInboxResponseListener(listener: InboxResponseListener) {
        listeners.remove(listener)
    }
}
