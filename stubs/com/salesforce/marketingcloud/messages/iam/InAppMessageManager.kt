// Stand-in for the Salesforce Marketing Cloud SDK's in-app messages (not served): look settings, the app's
// listener, and showing a message by id, which asks the listener first and, like the SDK, tells it of the
// shown message later, on the main thread. Held in memory.
package com.salesforce.marketingcloud.messages.iam

import android.graphics.Typeface
import android.os.Handler
import android.os.Looper

class InAppMessage(private val id: String) {
    fun id() = id
}

class InAppMessageManager {
    var typeface: Typeface? = null
    var statusBarColor = 0
    var listener: EventListener? = null
        private set

    interface EventListener {
        fun shouldShowMessage(message: InAppMessage): Boolean
        fun didShowMessage(message: InAppMessage)
        fun didCloseMessage(message: InAppMessage)
    }

    fun setInAppMessageListener(value: EventListener?) {
        listener = value
    }

    fun showMessage(messageId: String) {
        val message = InAppMessage(messageId)
        // Nothing is drawn and didCloseMessage is never called. The SDK would show the message and
        // report its close.
        if (listener?.shouldShowMessage(message) != false) Handler(Looper.getMainLooper()).post { listener?.didShowMessage(message) }
    }
}
