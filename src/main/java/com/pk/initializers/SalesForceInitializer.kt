/*
 * Configures the Salesforce Marketing Cloud SDK when the application is created and exposes small
 * wrappers around its managers. onAppCreated builds the push config, including a notification
 * builder hook and a URL handler. Once the SDK is ready, it stores the inbox, registration and
 * in-app managers. Those managers are null until that callback runs, so setAttribute,
 * setContactKey, contactKey and getInboxMessageManager do nothing or return null before then.
 * In-app messages are held back while delayInAppMessage is true, recorded by id, and replayed by
 * showInAppMessages.
 */
package com.pk.initializers

import android.app.Application
import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.util.Patterns

import androidx.core.app.NotificationCompat

import com.synevo.util.Res

import com.bumptech.glide.Glide
import com.synevo.util.TypefaceLoader
import com.pk.BuildConfig
import com.pk.R
import com.pk.shared.deeplinking.DeeplinkRouter
import com.pk.shared.services.delegates.StringListPreference
import com.salesforce.marketingcloud.MarketingCloudConfig
import com.salesforce.marketingcloud.messages.iam.InAppMessage
import com.salesforce.marketingcloud.messages.iam.InAppMessageManager
import com.salesforce.marketingcloud.messages.inbox.InboxMessageManager
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions
import com.salesforce.marketingcloud.notifications.NotificationManager
import com.salesforce.marketingcloud.notifications.NotificationMessage
import com.salesforce.marketingcloud.registration.RegistrationManager
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkModuleConfig

import java.util.Random

import applifecycle.AppCreatedListener

object SalesForceInitializer: AppCreatedListener {
    private var inboxMessageManager: InboxMessageManager? = null
    private var registrationManager: RegistrationManager? = null
    private var inAppMessageManager: InAppMessageManager? = null
    /**
     * While true, the listener refuses each in-app message and records its id instead;
     * showInAppMessages sets it to false.
     */
    var delayInAppMessage = true
    /**
     * Holds the ids of in-app messages refused while delayed; an id is removed once the SDK
     * reports that message shown.
     */
    var savedInAppMessages = StringListPreference("IN_APP_MESSAGES")
    override fun onAppCreated(app: Application) {
        val moduleConfig = SFMCSdkModuleConfig.Builder().run {
            val pushConfig = MarketingCloudConfig.builder().run {
                setApplicationId(app.getString(R.string.salesforce_id))
                setAccessToken(app.getString(R.string.salesforce_token))
                setSenderId("YOUR_SENDER_ID")
                setMarketingCloudServerUrl("https://your-tenant.device.marketingcloudapis.com/")
                setMid("YOUR_MID")
                // Registration waits for a contact key, so nothing is registered until
                // setContactKey is called with a non-null value.
                setDelayRegistrationUntilContactKeyIsSet(true)
                setAnalyticsEnabled(true)
                // Every push notification is built by createNotificationBuilder, which may block
                // while an image downloads.
                setNotificationCustomizationOptions(
                    NotificationCustomizationOptions.create { context, notificationMessage ->
                        createNotificationBuilder(app, context, notificationMessage)
                    }
                )
                setInboxEnabled(true)
                setUrlHandler { context, url, name ->
                    val isWebUrl = Patterns.WEB_URL.matcher(url).matches()
                    val fullUrl = if (!isWebUrl) {
                        "loyaltyapp://$url"
                    } else {
                        url
                    }

                    // A random request code gives each PendingIntent its own identity, so
                    // FLAG_UPDATE_CURRENT does not replace an earlier matching one.
                    return@setUrlHandler PendingIntent.getActivity(
                        context,
                        Random().nextInt(),
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(fullUrl)
                        ),
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            // FLAG_IMMUTABLE is added only on Android 12 and later, where a
                            // mutability flag is required.
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        } else {
                            PendingIntent.FLAG_UPDATE_CURRENT
                        }
                    )
                }


                build(app)
            }
            setPushModuleConfig(pushConfig)
            build()
        }

        // Managers are cached only inside this callback, so they stay null until the SDK has
        // finished configuring and handed itself over.
        SFMCSdk.configure(app, moduleConfig) { status ->
            SFMCSdk.requestSdk { sdk ->
                sdk.mp {
                    inboxMessageManager = it.inboxMessageManager
                    registrationManager = it.registrationManager
                    inAppMessageManager = it.inAppMessageManager
                    it.inAppMessageManager.typeface = TypefaceLoader.getTypeface("roboto/roboto_regular.ttf", app.applicationContext)
                    it.inAppMessageManager.statusBarColor = Res.color(R.color.venetian_red)
                    it.inAppMessageManager.setInAppMessageListener(object : InAppMessageManager.EventListener {
                        // Returns true to let the SDK show the message now; while delayed, it
                        // records the id and returns false so the message can be shown later by
                        // id.
                        override fun shouldShowMessage(message: InAppMessage): Boolean {
                            return if (!delayInAppMessage) {
                                true
                            } else {
                                savedInAppMessages.add(message.id())
                                false
                            }
                        }

                        override fun didCloseMessage(message: InAppMessage) {

                        }

                        // Dropping the id here keeps showInAppMessages from replaying a message
                        // that has already been shown.
                        override fun didShowMessage(message: InAppMessage) {
                            savedInAppMessages.remove(message.id())
                        }
                    })
                    // Runs after registrationManager is assigned above, because setAttribute does
                    // nothing while that field is null.
                    setAttribute(AppVersionKey to BuildConfig.VERSION_NAME)
                }
            }
        }
    }

    fun getInboxMessageManager() = inboxMessageManager

    val contactKey: String?
        get() {
            return registrationManager?.contactKey
        }

    /**
     * Applies all pairs in one edit and commits once; before the SDK is ready, registrationManager
     * is null and no pair is applied.
     */
    fun setAttribute(vararg pairs: Pair<String, String>) {
        registrationManager?.edit()?.run {
            pairs.forEach {
                setAttribute(it.first, it.second)
            }
            commit()
        }
    }
    /**
     * Goes through requestSdk rather than a cached manager, so it does not depend on the field
     * assignments in onAppCreated.
     */
    fun enablePush() {
        SFMCSdk.requestSdk {
            it.mp {
                it.pushMessageManager.enablePush()
            }
        }
    }

    /**
     * A null value leaves the current contact key unchanged; a non-null one also lets the delayed
     * registration proceed.
     */
    fun setContactKey(value: String?) {
        value?.let {
            registrationManager?.edit()?.run {
                setContactKey(it)
                commit()
            }
        }
    }

    /**
     * Builds each push notification from the SDK's default builder, adds a large icon from the
     * media URL when one loads, applies the sound mode and sets a content intent that routes
     * through DeeplinkRouter.
     */
    private fun createNotificationBuilder(
        context: Application,
        appContext: Context,
        notification: NotificationMessage,
    ): NotificationCompat.Builder {
        // The channel id is the app name plus the sound name, e.g. "<app name> CUSTOM", and it
        // matches the channel created below so the notification lands on it.
        val notificationBuilder = NotificationManager.getDefaultNotificationBuilder(
            appContext,
            notification,
            Res.string(R.string.app_name) + " " + notification.sound().name,
            R.drawable.kt_notification
        )

        if (notification.mediaUrl() != null) {
            // This blocks the calling thread until Glide has downloaded and decoded the image.
            // If the image cannot be loaded, the notification is built without a large icon.
            try {
                val largeIcon: Bitmap = Glide.with(context).asBitmap().load(notification.mediaUrl()).submit().get()

                notificationBuilder.setLargeIcon(largeIcon)
            } catch (e: Exception) {
                // Restores the interrupt flag that get() cleared when it threw, so code further up
                // can still see the interruption.
                if (e is InterruptedException) Thread.currentThread().interrupt()
            }
        }

        val soundUri = Uri.parse(
            "android.resource://" + appContext.packageName + "/" + R.raw.notification_sound
        )

        // Create a notification channel if API >= O
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val audioAttrs = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build()

            // A channel's sound is fixed once the channel is created, so one channel per sound
            // mode lets the CUSTOM, NONE and default sounds coexist; recreating an existing id
            // keeps its original settings.
            val channel =
                NotificationChannel(
                    Res.string(R.string.app_name) + " " + notification.sound().name,
                    Res.string(R.string.app_name),
                    android.app.NotificationManager.IMPORTANCE_DEFAULT
                )

            when (notification.sound()) {
                NotificationMessage.Sound.CUSTOM -> {
                    channel.setSound(soundUri, audioAttrs)
                }
                NotificationMessage.Sound.NONE -> {
                    channel.setSound(null, null)
                }
                else -> { /* default sound */ }
            }

            (appContext.getSystemService(Context.NOTIFICATION_SERVICE) as? android.app.NotificationManager)?.createNotificationChannel(channel)
        }

        // Before Android O the sound comes from the builder rather than from a channel, so the
        // same choice is applied here as well.
        when (notification.sound()) {
            NotificationMessage.Sound.CUSTOM -> {
                notificationBuilder.setSound(soundUri)
            }
            NotificationMessage.Sound.NONE -> {
                notificationBuilder.setSound(null)
            }
            else -> { /* default */ }
        }

        // The extra joins the title and URL with " | " for analytics; a null URL yields an empty
        // Uri as the intent data.
        val notificationIntent = Intent(appContext, DeeplinkRouter::class.java).apply {
            putExtra(
                "pushPayloadAnalytics",
                notification.title() + " | " + notification.url()
            )
            data = Uri.parse(notification.url() ?: "")
        }

        val redirectIntent = PendingIntent.getActivity(
            appContext, Random().nextInt(), notificationIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // The content intent is the SDK's analytics redirect wrapping redirectIntent, so the SDK
        // receives the tap before DeeplinkRouter opens.
        return notificationBuilder.setContentIntent(
            NotificationManager.redirectIntentForAnalytics(appContext, redirectIntent, notification, true)
        )
    }

    /**
     * Ends delaying and asks the SDK to show every recorded message by id; messages arriving
     * afterwards are shown directly by the listener.
     */
    fun showInAppMessages() {
        delayInAppMessage = false
        if (savedInAppMessages.isNotEmpty()) {
            savedInAppMessages.forEach {
                inAppMessageManager?.showMessage(it)
            }
        }
    }
}
