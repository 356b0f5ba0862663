// Stand-in for the Salesforce Marketing Cloud SDK's notifications (not served): the message a push carries,
// the app's builder hook, the default builder and the tap intent (handed back as it is: no analytics).
package com.salesforce.marketingcloud.notifications

import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat

class NotificationMessage(
    private val title: String?,
    private val url: String?,
    private val mediaUrl: String?,
    private val sound: Sound,
) {
    enum class Sound { DEFAULT, CUSTOM, NONE }

    fun title() = title
    fun url() = url
    fun mediaUrl() = mediaUrl
    fun sound() = sound
}

class NotificationCustomizationOptions private constructor(val builder: NotificationManager.NotificationBuilder) {
    companion object {
        @JvmStatic
        fun create(builder: NotificationManager.NotificationBuilder) = NotificationCustomizationOptions(builder)
    }
}

object NotificationManager {
    fun interface NotificationBuilder {
        fun setupNotificationBuilder(context: Context, message: NotificationMessage): NotificationCompat.Builder
    }

    /**
     * Only the icon, title and auto-cancel are set. The SDK's default builder also adds the
     * message text.
     */
    @JvmStatic
    fun getDefaultNotificationBuilder(context: Context, message: NotificationMessage, channelId: String, smallIcon: Int): NotificationCompat.Builder =
        NotificationCompat.Builder(context, channelId).setSmallIcon(smallIcon).setContentTitle(message.title()).setAutoCancel(true)

    @JvmStatic
    fun redirectIntentForAnalytics(context: Context, intent: PendingIntent, message: NotificationMessage, autoCancel: Boolean): PendingIntent = intent
}
