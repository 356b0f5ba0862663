/*
 * Drives the More tab, inbox, analytics, account editing, push and in-app messaging, notification
 * preferences and the contact form through real activities, with a signed-in user whose calls go
 * to TestHost's server. Each test answers the routes it needs, builds a screen with Robolectric,
 * clicks through it and checks the requests the server recorded, the next intent started or the
 * shared state of SalesForceInitializer. The helpers tap, layout and next hold the steps every
 * test repeats. Intents are read off the application's queue in the order the screens started
 * them.
 */
package com.pk.feature.more

import android.app.Application
import app.melvalor.core.ServiceLocator
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.pk.BuildConfig
import com.pk.R
import com.pk.TestHost
import com.pk.TestHost.online
import com.pk.TestHost.settle
import com.pk.feature.authentication.services.AppAuthPrefs
import com.pk.feature.contact_us.ContactUsActivity
import com.pk.feature.editAccount.EditAccountInfoActivity
import com.pk.feature.mfa.ChangePhoneNumberActivity
import com.pk.feature.inbox.InboxActivity
import com.pk.feature.mainScreenWith4Tabs.MainActivity
import com.pk.feature.preferences.PreferenceType
import com.pk.feature.preferences.PreferencesActivity
import com.pk.feature.preferences.Preference as NotificationPreference
import com.pk.shared.dialogs.AlertDialog
import com.pk.shared.models.SuccessResponse
import com.pk.shared.view.forms.CommentEditText
import com.pk.shared.view.forms.SubjectEditText
import com.pk.shared.models.LoyaltyCard
import com.pk.shared.models.LoyaltyCards
import android.widget.TextView
import android.provider.Settings
import android.text.Spanned
import android.text.style.ClickableSpan
import com.pk.shared.models.Preference
import com.pk.initializers.SalesForceInitializer
import com.pk.shared.activity.WEBVIEW_KEY_URL
import com.pk.shared.activity.WebViewActivity
import com.pk.shared.analytics.Analytics
import com.pk.shared.models.User
import com.pk.shared.deeplinking.DeeplinkRouter
import com.pk.shared.models.DriverType
import com.pk.shared.models.UserAddress
import com.pk.shared.models.Country
import com.synevo.ui.toolbar.PapyrusToolbar
import com.salesforce.marketingcloud.MarketingCloudSdk
import com.salesforce.marketingcloud.messages.inbox.InboxMessage
import com.salesforce.marketingcloud.notifications.NotificationMessage
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import android.app.NotificationManager
import java.time.Duration
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MoreJobsTest {
    /**
     * Shared server whose canned answers and recorded requests carry over between steps of a test;
     * requests are read as strings that start with method and path.
     */
    private val server = TestHost.server
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The name, email, city and company fields here are what the account form and contact form
     * must show, and the DOT number is set as a string but must reach the PATCH body as a number.
     */
    private val user = User(accountId = "a1", username = "dana@example.com", firstName = "Dana", lastName = "Reed", phone = "5551234567",
        personContactId = "c-42", dateOfBirth = "1980-01-01", address = UserAddress("1 Main St", null, "Springfield", "IL", "62701", Country.USA),
        preference = Preference().apply { setDriverType("Company driver"); setCompanyName("Reed Hauling"); setDotNumber("1234567") })

    /**
     * Koin's context is global, so it is stopped after each test; otherwise the next test's new
     * App would fail when it starts Koin again.
     */
    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    @Before
    fun signedIn() {
        // A fresh process state comes first; the token stored next is what every screen built in
        // the test signs in with.
        TestHost.newProcess()
        AppAuthPrefs.saveRefreshToken(server.signIn(user))
        online()
    }

    // More tab → Settings → its rows open their screens.
    @Test
    fun moreTabSettingsOpenAccountAndContactUs() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        // Index 4 selects the More tab.
        main.bottomNav.setSelection(4)
        settle()
        tap(main.findViewById(R.id.settings))
        settle()
        // The sign-out caption proves the Settings content is showing before its rows are tapped.
        assertEquals(app.getString(R.string.settings_sign_out), main.findViewById<View>(R.id.sign_out).findViewById<TextView>(R.id.caption).text.toString())
        tap(main.findViewById(R.id.edit_account))
        // next() removes the intent from the queue, so each tap is followed by exactly one read
        // and a later read never sees an earlier screen.
        assertEquals(EditAccountInfoActivity::class.java.name, next().component!!.className)
        tap(main.findViewById(R.id.contact_us))
        assertEquals(ContactUsActivity::class.java.name, next().component!!.className)
    }

    // Inbox messages listed newest first; reading opens the web page; mark all read.
    @Test
    fun inboxReadAndMarkAllRead() {
        val manager = SalesForceInitializer.getInboxMessageManager()!!
        // The message manager outlives a single test, so it is emptied first; the counts below
        // then cover only the three messages added here.
        manager.messages.forEach { manager.deleteMessage(it) }
        // The dates 1000, 2000 and 3000 ms fix the order: newest first puts "Newest" at position
        // 0.
        manager.add(InboxMessage("Old", "https://example.com/old", Date(1_000)))
        manager.add(InboxMessage("New", "https://example.com/new", Date(2_000)))
        manager.add(InboxMessage("Newest", "https://example.com/newest", Date(3_000)))
        val inbox = Robolectric.buildActivity(InboxActivity::class.java).setup().get()
        settle()
        val list = inbox.findViewById<RecyclerView>(R.id.recycler)
        layout(list)
        assertEquals(3, list.adapter!!.itemCount)
        // Opening the top row both starts the web page for its URL and marks that message read, so
        // unread goes from 3 to 2.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.messageLayout).performClick()
        val page = next()
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        assertEquals("https://example.com/newest", page.getStringExtra(WEBVIEW_KEY_URL))
        assertEquals(2, manager.getUnreadMessageCount())
        inbox.findViewById<View>(R.id.readAllBtn).performClick()
        // Mark-all-read clears the remaining two.
        assertEquals(0, manager.getUnreadMessageCount())
    }

    // A registration is reported to the API as its SalesForce event type.
    @Test
    fun registrationPostsSalesForceEvent() {
        Analytics.trackRegisterComplete("new")
        settle()
        // The request list is the failure message, so a miss prints every request sent; the event
        // name is "registration_" followed by the argument "new".
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("POST v2/SalesForce/EventType") && it.contains("\"AppEventName\":\"registration_new\"") })
        // The marketing SDK holds the action, or has uploaded it to the stand-in where its session has its config.
        val last = ServiceLocator.getEvents().queue.lastOrNull()?.getString("action") ?: server.marketing.events().last()["action"].asString
        assertEquals("Fleet App - Authenticated Registration", last)
    }

    // The account form shows the user and sends its changes with PATCH user.
    @Test
    fun editAccountSendsChanges() {
        // The form loads driver types, so the user's "Company driver" must be among the answered
        // list.
        server.answer("GET", "v2/kwikrewards/register/driverType", DriverType.DriverTypeList(listOf(DriverType("Company driver"), DriverType("Other"))))
        server.answer("PATCH", "v2/account/user/fleet", user)
        val edit = Robolectric.buildActivity(EditAccountInfoActivity::class.java).setup().get()
        settle()
        assertEquals(app.getString(R.string.edit_account_info_title), edit.findViewById<PapyrusToolbar>(R.id.toolbar).titleView.text.toString())
        assertEquals("Dana Reed", edit.name!!.text.toString())
        assertEquals("dana@example.com", edit.email.text.toString())
        assertEquals("Springfield", edit.city.text)
        // The phone row shows the number and opens the phone change.
        assertTrue(edit.editPhone.isShown && edit.editPhone.height > 0)
        tap(edit.editPhone)
        assertEquals(ChangePhoneNumberActivity::class.java.name, next().component!!.className)
        edit.city.text = "Shelbyville"
        edit.dockedButton.findViewById<View>(R.id.button_next).performClick()
        settle()
        // single fails if the save sent no PATCH or more than one.
        val patch = server.requests().single { it.startsWith("PATCH v2/account/user/fleet") }
        // Only the changed city and the numeric DOT number are checked in the body.
        assertTrue(patch, patch.contains("\"city\":\"Shelbyville\"") && patch.contains("\"dotNumber\":1234567"))
    }

    // A push gets its sound's channel and opens DeeplinkRouter; in-app messages wait for the main screen, then show once.
    @Test
    fun pushAndHeldBackInAppMessages() {
        // The notification is built with the SDK config's own customization builder, using a
        // CUSTOM sound, as a push would be.
        val push = SFMCSdk.config!!.pushModuleConfig!!.notificationCustomizationOptions!!.builder
            .setupNotificationBuilder(app, NotificationMessage("Deal", "loyaltyapp://offers", null, NotificationMessage.Sound.CUSTOM)).build()
        val channel = app.getSystemService(NotificationManager::class.java).getNotificationChannel(push.channelId)
        // The channel chosen for the push must play the app's raw sound resource, whose URI ends
        // with that resource's id.
        assertTrue(channel.sound.toString().endsWith("/${R.raw.notification_sound}"))
        // savedIntent is the intent inside the notification's PendingIntent, i.e. what a tap on it
        // starts.
        val tap = shadowOf(push.contentIntent).savedIntent
        assertEquals(DeeplinkRouter::class.java.name, tap.component!!.className)
        assertEquals("loyaltyapp://offers", tap.dataString)

        // As in a new process, messages are held back until a main screen shows them.
        SalesForceInitializer.delayInAppMessage = true
        // With delayInAppMessage set, showing "m1" only queues it in savedInAppMessages.
        sdkModule().inAppMessageManager.showMessage("m1")
        assertEquals(listOf("m1"), SalesForceInitializer.savedInAppMessages.get())
        Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        // Showing the main screen drains the queue, so the message is not shown a second time.
        assertTrue(SalesForceInitializer.savedInAppMessages.get().isEmpty())
    }

    // Settings → Notifications loads the preferences; toggling a row sends it; "Device Settings" opens the system's page.
    @Test
    fun notificationPreferencesToggleSendsUpdate() {
        // Three rows: a header, push turned on and email turned off; position 2 is the email row.
        server.answer("GET", "v2/Notification/EnrolledNotificationsPreferences", listOf(NotificationPreference(1, "Notifications"),
            NotificationPreference(2, "Push", "On this phone", true, PreferenceType.PUSH), NotificationPreference(3, "Email", "dana@example.com", false, PreferenceType.EMAIL)))
        server.answer("POST", "v2/Notification/EnrolledNotificationsPreferences", null)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        main.bottomNav.setSelection(4)
        settle()
        tap(main.findViewById(R.id.settings))
        tap(main.findViewById(R.id.notifications))
        settle()
        // PreferencesActivity is built from the intent the notifications row started, so it gets
        // the same extras.
        val prefs = Robolectric.buildActivity(PreferencesActivity::class.java, next()).setup().get()
        settle()
        layout(prefs.recyclerView)
        assertEquals(3, prefs.recyclerView.adapter!!.itemCount)
        // Toggling the email row flips it from false to true.
        prefs.recyclerView.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.toggle).performClick()
        settle()
        val post = server.requests().single { it.startsWith("POST v2/Notification/EnrolledNotificationsPreferences") }
        // The POST must carry that row's id 3, its new status and its type.
        assertTrue(post, post.contains("\"id\":3") && post.contains("\"status\":true") && post.contains("\"type\":\"EMAIL\""))
        val copy = prefs.notificationCopy.text as Spanned
        // The notification copy must hold exactly one clickable span; clicking it should open the
        // app's notification settings.
        copy.getSpans(0, copy.length, ClickableSpan::class.java).single().onClick(prefs.notificationCopy)
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, next().action)
    }

    // Contact us → "Contact us" → Rewards → subject Other and a comment → submit POSTs them and shows the success box.
    @Test
    fun contactUsWizardSendsForm() {
        // The rewards number in the form comes from this card list.
        server.answer("GET", "v2/kwikrewards/cards/fleet", LoyaltyCards(arrayListOf(LoyaltyCard("7081234512345678"))))
        server.answer("POST", "v2/Notification/ContactUs/fleet", SuccessResponse(true))
        val contact = Robolectric.buildActivity(ContactUsActivity::class.java).setup().get()
        settle()
        tap(contact.findViewById(R.id.contact_us))
        val categories = contact.findViewById<RecyclerView>(R.id.category_rv)
        layout(categories)
        // Position 2 of the category list is the rewards category, sent as KWIK_REWARDS.
        tap(categories.findViewHolderForAdapterPosition(2)!!.itemView.findViewById(R.id.category))
        // A full second on the main looper clock lets the step change finish before the form is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        settle()
        // Before a subject and comment are entered the next button is hidden.
        assertEquals(View.GONE, contact.nextButton!!.visibility)
        assertEquals("Dana Reed", contact.findViewById<View>(R.id.currentNameField).findViewById<TextView>(R.id.text).text.toString())
        // Choosing the "Other" subject string makes the form send "OTHER".
        contact.findViewById<SubjectEditText>(R.id.subjectField).text = app.getString(R.string.contact_us_form_subject_other)
        settle()
        contact.findViewById<CommentEditText>(R.id.commentField).text = "Points missing since May"
        tap(contact.nextButton!!)
        settle()
        val post = server.requests().single { it.startsWith("POST v2/Notification/ContactUs/fleet") }
        assertTrue(post, post.contains("\"category\":\"KWIK_REWARDS\"") && post.contains("\"subject\":\"OTHER\"")
            && post.contains("\"message\":\"Points missing since May\"") && post.contains("\"kwikRewardsNumber\":\"7081234512345678\""))
        // The success box is an activity, built from the intent the submit started.
        val success = Robolectric.buildActivity(AlertDialog::class.java, next()).setup().get()
        assertEquals(app.getString(R.string.contact_us_submit_success_title), success.findViewById<TextView>(R.id.label_title).text.toString())
        success.findViewById<View>(R.id.button_positive).performClick()
        // Its positive button also finishes the contact screen.
        assertTrue(contact.isFinishing)
    }

    /**
     * Relies on requestSdk and mp calling back before returning; if they did not, module would
     * still be null and !! would throw.
     */
    private fun sdkModule(): MarketingCloudSdk {
        var module: MarketingCloudSdk? = null
        SFMCSdk.requestSdk { sdk -> sdk.mp { module = it } }
        return module!!
    }

    private fun tap(view: View) {
        view.performClick()
        // Clicks can post work with a delay, so the main looper's clock is moved 600 ms ahead to
        // run anything posted within that time before the test goes on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    }

    private fun layout(list: RecyclerView) {
        // A RecyclerView has view holders only for positions it has laid out, and
        // findViewHolderForAdapterPosition returns null otherwise; measuring at an exact 1080x1920
        // and laying out makes the visible rows bind.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
    }

    /**
     * Robolectric returns and removes the oldest intent an activity start has queued on the
     * application, or null when none is left.
     */
    private fun next(): Intent = shadowOf(app).nextStartedActivity
}
