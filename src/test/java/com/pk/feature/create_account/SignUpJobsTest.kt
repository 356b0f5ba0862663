/*
 * Drives the sign-up, maintenance, deep link, phone change and loyalty card screens end to end
 * under Robolectric, against the shared TestHost server, which answers with replies registered per
 * test. The server records each request as "METHOD path body", which the assertions search. Each
 * test starts from a fresh process state. Most then store a refresh token through signIn(), call
 * online(), register replies, build activities, and call settle() after each action so queued work
 * finishes before any assertion. The sign-up tests share one path: profileForm() goes splash, card
 * step, profile form; register() fills and submits that form; assertKept() checks that the filled
 * values survive a trip away and back.
 */
package com.pk.feature.create_account

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.zxing.BarcodeFormat
import com.pk.BuildConfig
import com.pk.R
import com.pk.shared.models.Error
import com.pk.TestHost
import com.pk.TestHost.online
import com.pk.TestHost.next
import com.pk.TestHost.settle
import com.pk.feature.authentication.AppAuth
import com.pk.feature.authentication.CreateAccountActivity
import com.pk.feature.authentication.sign_in.SplashActivity
import com.pk.feature.createProfile.CreateProfileActivity
import com.pk.shared.models.DriverType
import com.pk.shared.models.RegisterModelResponse
import com.pk.shared.view.forms.BaseSelectEditText
import org.robolectric.shadows.ShadowPopupMenu
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import com.pk.shared.models.Country
import com.pk.shared.models.UserAddress
import com.pk.feature.authentication.services.AppAuthPrefs
import com.pk.feature.linkNewLoyaltyCard.LinkNewLoyaltyCardActivity
import com.pk.feature.mainScreenWith4Tabs.MainActivity
import com.pk.feature.maintenance.MaintenanceActivity
import com.pk.feature.mfa.ChangePhoneNumberActivity
import com.pk.feature.mfa.CodeVerifyActivity
import com.pk.feature.mfa.MFASettings
import com.pk.feature.scan_tab.BarcodeResponse
import com.pk.shared.activity.CommonMaintenanceActivity
import com.pk.shared.deeplinking.DeeplinkRouter
import com.pk.shared.models.LoyaltyCard
import com.pk.shared.models.Maintenance
import com.pk.shared.models.SuccessResponse
import com.pk.shared.models.User
import com.pk.shared.sharedPreferences.Prefs
import com.pk.shared.view.BarcodeView
import com.pk.shared.view.forms.CodeEditText
import com.pk.shared.view.forms.PhoneNumberEditText
import org.junit.After
import papyrus.core.ui.activity.InterceptorActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SignUpJobsTest {
    /**
     * The same TestHost.server the other test classes use, so replies must be registered in each
     * test after newProcess() rather than relied on from earlier tests.
     */
    private val server = TestHost.server
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Signed-in user for the tests that don't sign up; unlike the user in profileForm(), it
     * already has an address and a birth date.
     */
    private val user = User(
        accountId = "42", username = "pat@example.com", firstName = "Pat", lastName = "Driver", salutation = "Mr.", phone = "5551234567",
        dateOfBirth = "1980-05-01", address = UserAddress("1 Main St", null, "Springfield", "IL", "62701", Country.USA)
    )

    /**
     * An empty rule starts no activity of its own; it only finds and drives Compose nodes in
     * activities the test launches, as the card button in linkLoyaltyCardPostsCard.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun versions() {
        // Resets to a fresh-process state before anything is signed in or answered.
        TestHost.newProcess()
        // Answers the maintenance request with four nulls, so the screens under test get no
        // maintenance window unless a test passes one itself.
        server.setMaintenance(null, null, null, null)
    }

    // Each test has a new App, which starts Koin again; AppAuth keeps its tokens in memory across tests.
    @After
    fun stopKoin() {
        // Lock runs before Koin stops, so the next test reaches the server only through the
        // refresh token it stores itself.
        AppAuth.lock()
        org.koin.core.context.stopKoin()
    }

    /**
     * server.signIn returns a refresh token for the user, which is stored the way the app stores
     * one; the app exchanges it on its first call.
     */
    private fun signIn() = AppAuthPrefs.saveRefreshToken(server.signIn(user))

    // Signed in, the maintenance screen names the end and shows the stored barcode.
    @Test
    fun maintenanceShowsEndAndStoredBarcode() {
        signIn()
        // The maintenance screen reads this stored barcode; the expected number on the barcode
        // view below comes from here.
        Prefs.barcode = BarcodeResponse("1234567890", BarcodeFormat.CODE_128, "Pat", false, "Driver", false, "12345")
        // The window comes in the intent's Maintenance extra, not from the server; the text must
        // then hold the end's month and day in words plus the barcode copy string.
        val intent = Intent(app, MaintenanceActivity::class.java)
            .putExtra(CommonMaintenanceActivity.maintenance_Extra, Maintenance("2026-12-14T10:00:00", "2026-12-14T12:30:00", "2026-12-14T10:00:00", "Back soon"))
        val screen = Robolectric.buildActivity(MaintenanceActivity::class.java, intent).setup().get()
        val text = screen.findViewById<TextView>(R.id.text).text.toString()
        // Passing the whole text as the message prints what the screen showed when the check
        // fails.
        assertTrue(text, text.contains("December 14") && text.contains(app.getString(R.string.maintenance_barcode_copy)))
        assertEquals("1234567890", screen.findViewById<BarcodeView>(R.id.imageBarcode).barcode)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.barcodeText).visibility)
    }

    // A link of the app's scheme resolves to the router, which picks the screen and tab.
    @Test
    fun deepLinkOpensItsScreen() {
        signIn()
        // Any fleet user request made while routing gets the same user that signed in.
        server.answer("GET", "v2/account/user/fleet", user)
        online()
        val tap = Intent(Intent.ACTION_VIEW, Uri.parse("loyaltyapp://barcode")).putExtra("pushPayloadAnalytics", "Hi | loyaltyapp://barcode")
        // resolveActivity reads the manifest, so this fails unless DeeplinkRouter itself claims
        // the scheme and host, even if routing would work once started.
        assertEquals(DeeplinkRouter::class.java.name, app.packageManager.resolveActivity(tap, 0)!!.activityInfo.name)
        Robolectric.buildActivity(DeeplinkRouter::class.java, tap).setup()
        settle()
        // nextStartedActivity pops the oldest started intent not yet read; the router's first
        // start must be MainActivity.
        val next = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // The default of -1 makes a missing SCREEN_SELECTION extra fail rather than pass by
        // chance.
        assertEquals(2, next.getIntExtra("SCREEN_SELECTION", -1))
    }

    // A new phone number gets a code sent, the code is verified, and a new code can be asked for.
    @Test
    fun changePhoneSendsVerifiesAndResends() {
        signIn()
        online()
        // MFA settings whose stored phone is the user's number; the screen's copy must then say
        // that number is verified.
        server.answer("GET", "v2/account/user/mfa", MFASettings(false, false, false, false, "pat@example.com", true, false, false, false, false, false, true, false, "5551234567", true))
        // The new number is part of the path, so this reply matches only a send to that exact
        // number; it has no body.
        server.answer("POST", "v2/account/user/phone/5559876543", null)
        server.answer("POST", "v2/account/user/phone/verify", SuccessResponse(true))
        server.answer("POST", "v2/account/user/phone/resendcode", SuccessResponse(true))
        val change = Robolectric.buildActivity(ChangePhoneNumberActivity::class.java).setup().get()
        settle()
        assertTrue(change.findViewById<TextView>(R.id.copy).text.contains("is verified"))
        change.findViewById<PhoneNumberEditText>(R.id.phone).setText("5559876543")
        change.findViewById<View>(R.id.button_next).performClick()
        settle()
        // The app starts the code screen for a result through its interceptor screen.
        Robolectric.buildActivity(InterceptorActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        // Once the interceptor screen has run, the next started intent is the inner code screen.
        val next = shadowOf(app).nextStartedActivity
        assertEquals(CodeVerifyActivity::class.java.name, next.component!!.className)

        val verify = Robolectric.buildActivity(CodeVerifyActivity::class.java, next).setup().get()
        // Resend runs before the code is typed, so both posts are logged before verify closes the
        // screen.
        verify.findViewById<View>(R.id.resendButton).performClick()
        settle()
        verify.findViewById<CodeEditText>(R.id.code).setText("123456")
        verify.findViewById<View>(R.id.button_next).performClick()
        settle()
        // substringBeforeLast(" ") drops the body: "POST v2/account/user/phone/resendcode {...}"
        // becomes "POST v2/account/user/phone/resendcode", and a bodiless "POST path " becomes
        // "POST path".
        val calls = server.requests().map { it.substringBeforeLast(" ") }
        assertTrue(calls.toString(), calls.containsAll(listOf("POST v2/account/user/phone/5559876543", "POST v2/account/user/phone/resendcode")))
        // The verify body must carry the typed code.
        assertTrue(server.requests().any { it.startsWith("POST v2/account/user/phone/verify ") && it.contains("123456") })
        // A successful verify finishes the code screen.
        assertTrue(verify.isFinishing)
    }

    // A 16-digit card number is posted and the success box opens.
    @Test
    fun linkLoyaltyCardPostsCard() {
        signIn()
        online()
        // The reply echoes the posted card number.
        server.answer("POST", "v2/kwikrewards/cards", LoyaltyCard("1234567812345678"))
        // use closes the scenario when the block ends, even if an assertion inside fails.
        ActivityScenario.launch(LinkNewLoyaltyCardActivity::class.java).use { scenario ->
            compose.waitForIdle()
            // The card field is set on the activity's thread through onActivity; the link button
            // is a Compose node, found by its label.
            scenario.onActivity { it.number.setText("1234567812345678") }
            compose.onNodeWithText(app.getString(R.string.button_link_card)).performClick()
            settle()
            assertTrue(server.requests().toString(), server.requests().any { it.startsWith("POST v2/kwikrewards/cards ") && it.contains("1234567812345678") })
            // The success box is an activity whose class name contains AlertDialog, so it shows up
            // as a started intent.
            assertTrue(shadowOf(app).nextStartedActivity.component!!.className.contains("AlertDialog"))
        }
    }

    // A signed-in driver without a fleet profile keeps a card, fills the profile form, skips SMS and is registered.
    @Test
    fun signUpRegistersAndOpensMain() {
        // Register answers with an account id and the card number.
        server.answer("POST", "v2/kwikrewards/register", RegisterModelResponse("77", "1234567812345678"))
        val profile = register()
        // last{} picks the final register post, which comes after the back-and-forward in
        // register().
        val register = server.requests().last { it.startsWith("POST v2/kwikrewards/register ") }
        // dotNumber is sent as a number, not a string; country is "CAN" from picking Canada; phone
        // and birth date come from the signed-in user; tobacco is false because only the alcohol
        // box was ticked.
        listOf("\"cardNumber\":\"1234567812345678\"", "\"region\":\"BC\"", "\"postalCode\":\"V6B 1A1\"", "\"country\":\"CAN\"", "\"phone\":\"5551234567\"", "\"dateOfBirth\":\"1990-03-02\"", "\"dotNumber\":1234567",
            "\"driverType\":\"Company driver\"", "\"allowAlcoholMarketing\":true", "\"allowTobaccoMarketing\":false", "\"acceptTermsConditions\":true")
            .forEach { assertTrue(register, register.contains(it)) }
        // next() requires that MainActivity was started after a successful register.
        next(MainActivity::class.java)
    }

    // Validation errors from the server send the user back to the profile form, with the error shown.
    @Test
    fun validationErrorsReturnToTheForm() {
        // A 422 with one validation error on dotNumber stands for a rejected form.
        server.answer("POST", "v2/kwikrewards/register", 422,
            Error().apply { validationErrors = mutableListOf(Error.ValidationError("dotNumber", "DOT id is unknown", "")) })
        val profile = register()
        // The form fragment is shown again, not left behind the SMS step.
        assertTrue(profile.createProfileFragment.isVisible)
        assertKept(profile)
        // The server's error is shown in an AlertDialog activity.
        assertTrue(shadowOf(app).nextStartedActivity.component!!.className.contains("AlertDialog"))
    }

    // The alcohol and tobacco opt-ins show from the 21st birthday on, as the birthday on the form changes.
    @Test
    fun optInsShowFromTwentyFirstBirthday() {
        // One day short of 21 years, in the ISO form the user model holds; for example, a birthday
        // one day later than today's date 21 years back leaves the user at 20.
        val form = profileForm(LocalDate.now().minusYears(21).plusDays(1).toString(), "").createProfileFragment
        assertEquals(listOf(View.GONE, View.GONE), listOf(form.alcohol!!.visibility, form.tobacco!!.visibility))
        // Typed in the form's MM/dd/yyyy pattern at exactly 21 years back, so the birthday itself
        // counts as old enough.
        form.birthday!!.setText(LocalDate.now().minusYears(21).format(DateTimeFormatter.ofPattern("MM/dd/yyyy")))
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(form.alcohol!!.visibility, form.tobacco!!.visibility))
    }

    // A new user, who has no birth date yet, gets the fields after it filled.
    @Test
    fun newUserWithoutBirthDateIsPrefilled() {
        // Null birth date and an empty card number; the empty card still lets the card step
        // continue.
        val form = profileForm(null, "").createProfileFragment
        // The birthday stays empty while the phone is prefilled from the user.
        assertEquals(listOf("", "5551234567"), listOf(form.birthday!!.text, form.phone!!.number))
    }

    // As the app opens sign-up for a signed-in user without a fleet profile: splash, then the card step, then the profile form.
    private fun profileForm(dateOfBirth: String?, card: String): CreateProfileActivity {
        // A user with no address or fleet profile, so the form fields filled by register() start
        // empty.
        AppAuthPrefs.saveRefreshToken(server.signIn(User(accountId = "77", username = "sam@example.com", firstName = "Sam", lastName = "Lee", phone = "5551234567", dateOfBirth = dateOfBirth)))
        online()
        // Driver types for the driverType picker; register() picks "Company driver" from them.
        server.answer("GET", "v2/kwikrewards/register/driverType", DriverType.DriverTypeList(listOf(DriverType("Company driver"), DriverType("Other"))))
        // For this user the splash must start the card step; next() fails if it starts anything
        // else.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        settle()
        val account = Robolectric.buildActivity(CreateAccountActivity::class.java, next(CreateAccountActivity::class.java)).setup().get()
        // The card field takes whatever card profileForm() is given, including an empty one.
        account.rewardsNumberFragment.loyaltyNumberEditText!!.setText(card)
        account.nextButton!!.performClick()
        // Settles after setup so the form has loaded the user and the driver types before the
        // caller reads it.
        return Robolectric.buildActivity(CreateProfileActivity::class.java, next(CreateProfileActivity::class.java)).setup().get().also { settle() }
    }

    // Fills the profile form as a user does, continues and skips the SMS opt-in, which registers.
    private fun register(): CreateProfileActivity = profileForm("1990-03-02", "1234567812345678").also { profile ->
        with(profile.createProfileFragment) {
            // The first name is prefilled from the signed-in user.
            assertEquals("Sam", firstName!!.text)
            // Canada is chosen before the province, so "BC" is looked up in the province menu as
            // it stands after that choice.
            pick(country!!, "Canada"); address1!!.setText("1 Main St"); city!!.setText("Vancouver"); pick(province!!, "BC"); postalCode!!.setText("V6B 1A1")
            pick(driverType!!, "Company driver"); dotID!!.setText("1234567"); alcohol!!.isChecked = true; terms!!.isChecked = true
        }
        // Continue leads to the SMS step rather than registering at once.
        profile.findViewById<View>(R.id.button_next).performClick()
        settle()
        // Back from the SMS step, and on again, with the form as it was filled.
        profile.onBackPressed()
        settle()
        assertKept(profile)
        profile.findViewById<View>(R.id.button_next).performClick()
        settle()
        // Declining on the SMS step is what sends the register post.
        profile.findViewById<View>(R.id.button_negative).performClick()
        settle()
    }

    // Each field of the profile form holds the value filled in by register(), with no error under it.
    private fun assertKept(profile: CreateProfileActivity) = with(profile.createProfileFragment) {
        // The expected values pair up in order with the fields read below; phone's error must be
        // null, and the last six are the text of the address, picker and DOT fields.
        assertEquals(listOf("Sam", "5551234567", null, Country.Canada, "1 Main St", "Vancouver", "BC", "V6B 1A1", "Company driver", "1234567"),
            listOf(firstName!!.text, phone!!.number, phone!!.error, country!!.selected) + listOf(address1!!, city!!, province!!, postalCode!!, driverType!!, dotID!!).map { it.text })
    }

    // Taps a picker field and its item in the menu it opens.
    private fun pick(field: BaseSelectEditText<*>, title: String) {
        // Tapping the field's edit text opens a PopupMenu, which Robolectric keeps as the latest
        // one.
        field.editText.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // The item is found by title and handed to the menu's listener as a tap would; first{}
        // throws when no item matches, so a wrong title fails the test.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick((0 until menu.menu.size()).map { menu.menu.getItem(it) }.first { it.title == title })
    }
}
