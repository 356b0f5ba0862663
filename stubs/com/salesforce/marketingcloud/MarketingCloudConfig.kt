// Stand-in for the Salesforce Marketing Cloud SDK (not served): the push module's configuration, the module
// itself with its managers, and push enabling. State is held in memory; nothing goes over the network.
package com.salesforce.marketingcloud

import android.app.PendingIntent
import android.content.Context
import com.salesforce.marketingcloud.messages.iam.InAppMessageManager
import com.salesforce.marketingcloud.messages.inbox.InboxMessageManager
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions
import com.salesforce.marketingcloud.registration.RegistrationManager

class MarketingCloudConfig private constructor(builder: Builder) {
    val applicationId = builder.applicationId
    val accessToken = builder.accessToken
    val senderId = builder.senderId
    val marketingCloudServerUrl = builder.marketingCloudServerUrl
    val mid = builder.mid
    val delayRegistrationUntilContactKeyIsSet = builder.delayRegistrationUntilContactKeyIsSet
    val analyticsEnabled = builder.analyticsEnabled
    val inboxEnabled = builder.inboxEnabled
    val notificationCustomizationOptions = builder.notificationCustomizationOptions
    val urlHandler = builder.urlHandler

    fun interface UrlHandler {
        fun handleUrl(context: Context, url: String, urlSource: String): PendingIntent?
    }

    class Builder {
        var applicationId: String? = null; private set
        var accessToken: String? = null; private set
        var senderId: String? = null; private set
        var marketingCloudServerUrl: String? = null; private set
        var mid: String? = null; private set
        var delayRegistrationUntilContactKeyIsSet = false; private set
        var analyticsEnabled = false; private set
        var inboxEnabled = false; private set
        var notificationCustomizationOptions: NotificationCustomizationOptions? = null; private set
        var urlHandler: UrlHandler? = null; private set

        fun setApplicationId(value: String) = apply { applicationId = value }
        fun setAccessToken(value: String) = apply { accessToken = value }
        fun setSenderId(value: String) = apply { senderId = value }
        fun setMarketingCloudServerUrl(value: String) = apply { marketingCloudServerUrl = value }
        fun setMid(value: String) = apply { mid = value }
        fun setDelayRegistrationUntilContactKeyIsSet(value: Boolean) = apply { delayRegistrationUntilContactKeyIsSet = value }
        fun setAnalyticsEnabled(value: Boolean) = apply { analyticsEnabled = value }
        fun setInboxEnabled(value: Boolean) = apply { inboxEnabled = value }
        fun setNotificationCustomizationOptions(value: NotificationCustomizationOptions) = apply { notificationCustomizationOptions = value }
        fun setUrlHandler(value: UrlHandler) = apply { urlHandler = value }
        /**
         * The context is ignored and no field is checked, so a config lacking an application id or
         * access token still builds. The SDK's build rejects such a config.
         */
        fun build(context: Context) = MarketingCloudConfig(this)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}

/** The push module, handed out by SFMCSdk.mp. */
class MarketingCloudSdk {
    val inboxMessageManager = InboxMessageManager()
    val registrationManager = RegistrationManager()
    val inAppMessageManager = InAppMessageManager()
    val pushMessageManager = PushMessageManager()
}

class PushMessageManager {
    var isPushEnabled = false
        private set

    fun enablePush() {
        isPushEnabled = true
    }
}
