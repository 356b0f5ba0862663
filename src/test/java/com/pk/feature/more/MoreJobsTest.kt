package com.pk.feature.more

import android.app.Application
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
import com.pk.feature.inbox.InboxActivity
import com.pk.feature.mainScreenWith4Tabs.MainActivity
import com.pk.feature.preferences.Preference
import com.pk.feature.preferences.PreferenceType
import com.pk.feature.preferences.PreferencesActivity
import com.pk.initializers.SalesForceInitializer
import com.pk.shared.activity.WEBVIEW_KEY_URL
import com.pk.shared.activity.WebViewActivity
import com.pk.shared.analytics.Analytics
import com.pk.shared.models.User
import com.pk.feature.authentication.sign_in.SplashActivity
import com.pk.shared.deeplinking.DeeplinkRouter
import com.pk.shared.models.DriverType
import com.pk.shared.models.LoyaltyCard
import com.pk.shared.models.LoyaltyCards
import com.pk.shared.models.SuccessResponse
import com.pk.shared.models.UserAddress
import com.pk.shared.models.Country
import com.pk.shared.view.forms.CommentEditText
import com.salesforce.marketingcloud.MarketingCloudSdk
import com.salesforce.marketingcloud.messages.inbox.InboxMessage
import com.salesforce.marketingcloud.notifications.NotificationMessage
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import android.app.NotificationManager
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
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
    private val server = TestHost.server
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val user = User(accountId = "a1", username = "dana@example.com", firstName = "Dana", lastName = "Reed", phone = "5551234567",
        personContactId = "c-42", dateOfBirth = "1980-01-01", address = UserAddress("1 Main St", null, "Springfield", "IL", "62701", Country.USA))

    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    @Before
    fun signedIn() {
        server.setVersions("android", "Fleet", BuildConfig.VERSION_NAME, BuildConfig.VERSION_NAME)
        AppAuthPrefs.saveRefreshToken(server.signIn(user))
        online()
    }

    // Job 26: More tab → Settings → its rows open their screens.
    @Test
    fun moreTabSettingsOpenAccountAndContactUs() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        main.bottomNav.setSelection(4)
        settle()
        tap(main.findViewById(R.id.settings))
        settle()
        tap(main.findViewById(R.id.edit_account))
        assertEquals(EditAccountInfoActivity::class.java.name, next().component!!.className)
        tap(main.findViewById(R.id.contact_us))
        assertEquals(ContactUsActivity::class.java.name, next().component!!.className)
    }

    // Job 30: inbox messages listed newest first; reading opens the web page; mark all read.
    @Test
    fun inboxReadAndMarkAllRead() {
        val manager = SalesForceInitializer.getInboxMessageManager()!!
        manager.messages.forEach { manager.deleteMessage(it) }
        manager.add(InboxMessage("Old", "https://example.com/old", Date(1_000)))
        manager.add(InboxMessage("New", "https://example.com/new", Date(2_000)))
        manager.add(InboxMessage("Newest", "https://example.com/newest", Date(3_000)))
        val inbox = Robolectric.buildActivity(InboxActivity::class.java).setup().get()
        settle()
        val list = inbox.findViewById<RecyclerView>(R.id.recycler)
        layout(list)
        assertEquals(3, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.messageLayout).performClick()
        val page = next()
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        assertEquals("https://example.com/newest", page.getStringExtra(WEBVIEW_KEY_URL))
        assertEquals(2, manager.getUnreadMessageCount())
        inbox.findViewById<View>(R.id.readAllBtn).performClick()
        assertEquals(0, manager.getUnreadMessageCount())
    }

    // Job 34: a registration is reported to the API as its SalesForce event type.
    @Test
    fun registrationPostsSalesForceEvent() {
        Analytics.trackRegisterComplete("new")
        settle()
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("POST v2/SalesForce/EventType") && it.contains("\"AppEventName\":\"registration_new\"") })
        assertTrue(ShadowLog.getLogsForTag("Melvalor").any { it.msg.startsWith("Fleet App - Authenticated Registration") })
    }

    private fun sdkModule(): MarketingCloudSdk {
        var module: MarketingCloudSdk? = null
        SFMCSdk.requestSdk { sdk -> sdk.mp { module = it } }
        return module!!
    }

    private fun tap(view: View) {
        view.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    }

    private fun layout(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
    }

    private fun next(): Intent = shadowOf(app).nextStartedActivity
}
