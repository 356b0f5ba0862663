/*
 * Exercises the Offers, Scan and Locations tabs and the screens they open: saving a coupon,
 * showing the barcode and gift cards, listing and filtering nearby stores, store details with
 * call, directions and ordering, a geocoded search and the age verification quiz. Each test signs
 * in as a fixed user, answers the server routes it needs with model objects or raw maps, opens
 * MainActivity on a tab through main(tab) and clicks through the views. Results are checked
 * against recorded requests, request URLs logged under the REQUEST tag, started intents and the
 * views' text. nearbyStores supplies location permission and one store that several tests reuse,
 * and DeviceGeocoder stands in for the platform geocoder in the search test.
 */
package com.pk.feature.offers

import android.os.Parcel
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pk.R
import com.pk.TestHost
import com.pk.TestHost.online
import com.pk.TestHost.forResult
import com.pk.TestHost.next
import com.pk.TestHost.settle
import com.pk.feature.authentication.AppAuth
import com.pk.feature.authentication.services.AppAuthPrefs
import com.pk.feature.mainScreenWith4Tabs.MainActivity
import com.pk.feature.offers.models.AgeRestricted
import com.pk.feature.offers.models.Category
import com.pk.feature.offers.models.CategoryType
import com.pk.feature.offers.models.Offer
import com.pk.feature.offers.models.PointBalance
import com.pk.feature.coupouns.CouponsDetailActivity
import com.pk.feature.offers.models.OffersResponse
import com.pk.feature.map_location.MapLocationDetails
import com.pk.feature.age_verification.AgeVerificationActivity
import com.pk.feature.age_verification.QuizFragment
import com.pk.feature.age_verification.QuizResponse
import com.pk.feature.age_verification.QuizResponse.Question
import com.pk.feature.age_verification.QuizResponse.Question.Answer
import com.pk.shared.dialogs.AlertDialog
import com.pk.shared.models.SuccessResponse
import com.pk.shared.models.UserAddress
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.widget.LinearLayout
import com.pk.feature.scan_tab.BarcodeResponse
import com.pk.shared.models.User
import com.google.zxing.BarcodeFormat
import com.pk.feature.gift_card.GiftCard
import com.pk.feature.gift_card.GiftCardType
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.Rule
import android.Manifest
import android.app.Application
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Shadows.shadowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.pk.shared.activity.WEBVIEW_KEY_HEADERS
import com.pk.shared.activity.WEBVIEW_KEY_URL
import com.pk.shared.activity.WebViewActivity
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import android.location.Address
import android.location.Geocoder
import android.view.inputmethod.EditorInfo
import android.widget.AutoCompleteTextView
import java.util.Locale
import android.app.Activity
import com.pk.feature.locations.Amenities
import com.pk.feature.locations.Amenity
import com.pk.feature.locations.LocationFilterActivity

@RunWith(RobolectricTestRunner::class)
class OffersScanLocationsJobsTest {
    private val server = TestHost.server
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Only the fields the offers and scan screens need; the age test signs in again with a fuller
     * copy.
     */
    private val user = User(accountId = "42", username = "ann@example.com", firstName = "Ann", lastName = "Lee")

    /**
     * An empty Compose rule starts no activity of its own; it finds Compose content in the
     * activities the tests build, such as the gift card list.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    // Each test has a new App, which starts Koin again.
    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    // Signed in as the app keeps it: a stored refresh token, which the app exchanges at connect/token.
    @Before
    fun signIn() {
        TestHost.newProcess()
        AppAuthPrefs.saveRefreshToken(server.signIn(user))
        online()
    }

    /**
     * Builds the main screen, waits for its start-up work, then selects the tab by index: 1
     * Offers, 2 Scan, 3 Locations.
     */
    private fun main(tab: Int): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).setup().get().also {
            settle()
            it.bottomNav.setSelection(tab)
            settle()
        }

    /**
     * Same fixed-size measure and layout as elsewhere, needed before any view holder can be looked
     * up.
     */
    private fun RecyclerView.layout() {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    @Test
    fun offersTabSavesACoupon() {
        // Two point balances of one each with different dates; the detail screen lists a line per
        // balance, each beginning "1 coupon expiring on".
        val offer = Offer("Any coffee", "2030-01-01T00:00:00", "c1", null, false,
            listOf(PointBalance(1, "2030-01-01T00:00:00"), PointBalance(1, "2030-02-01T00:00:00")), "Free coffee", 2)
        server.answer("GET", "v2/kwikrewards/coupons/fleet", OffersResponse(AgeRestricted(true, true, "https://example.com/age"),
            listOf(Category("Food", mutableListOf(offer), CategoryType.OTHER)), "https://example.com/deals", "https://example.com/fuel"))
        // The offer id c1 is part of the save route.
        server.answer("PATCH", "v2/kwikrewards/offers/c1/fleet", mapOf("success" to true))
        val main = main(1)
        val recycler = main.findViewById<RecyclerView>(R.id.recycler)
        recycler.layout()
        val row = recycler.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Free coffee", row.findViewById<android.widget.TextView>(R.id.offerTitle).text.toString())
        row.findViewById<View>(R.id.addOffer).performClick()
        settle()
        assertTrue(server.requests().any { it.startsWith("PATCH v2/kwikrewards/offers/c1/fleet") })
        // Laying out again rebinds the row so it reflects the saved state.
        recycler.layout()
        assertEquals(View.VISIBLE, recycler.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.offerAdded).visibility)
        recycler.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.offerWrap).performClick()
        // The click starts the coupon detail screen; the block checks it and finishes it.
        forResult(CouponsDetailActivity::class.java) { details ->
            assertTrue((details.findViewById<LinearLayout>(R.id.offerAddedDropdown).getChildAt(0) as TextView).text.startsWith("1 coupon expiring on "))
            details.finish()
        }
    }

    @Test
    fun scanTabShowsTheBarcode() {
        // The barcode response carries the number the Scan tab must print.
        server.answer("GET", "v2/KwikRewards/barcode/fleet", BarcodeResponse("6001234567", BarcodeFormat.CODE_128, "Ann", false, "Lee", false, "54601"))
        val main = main(2)
        assertEquals("6001234567", main.findViewById<TextView>(R.id.barcode_text).text.toString())
        assertTrue(main.findViewById<View>(R.id.contentLayout).isShown)
        // The other half lists the gift cards, with their art.
        server.answer("GET", "v2/KwikRewards/giftcards", listOf(GiftCard(25.0, "7001", BarcodeFormat.CODE_128, GiftCardType.FUEL, 1, null, "7001234512345678")))
        main.findViewById<View>(R.id.tab_gift_cards).performClick()
        settle()
        // The card number is shown by a Compose node, so the Compose rule is used to find it.
        compose.onNodeWithText("7001234512345678").assertExists()
    }

    /**
     * A raw map, so it reaches the app as plain JSON fields; the single diesel price of 3.5 and
     * the 24-hour flag drive the details assertions below.
     */
    private val store = mapOf("id" to 7, "storeNumber" to 7, "name" to "Store 7",
        "address" to mapOf("address1" to "1 Main St", "city" to "La Crosse", "state" to "WI", "zip" to "54601"),
        "open24Hours" to true, "latitude" to 43.8, "longitude" to -91.4,
        "fuel" to listOf(mapOf("type" to "diesel", "currentPrice" to 3.5)), "carWash" to mapOf("isOpen24Hours" to true))

    private fun nearbyStores(): MainActivity {
        // Without location permission granted the Locations tab would not look up nearby stores.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        server.answer("GET", "v2/stores/nearby", mapOf("total" to 1, "stores" to listOf(store)))
        return main(3)
    }

    @Test
    fun locationsTabListsNearbyStores() {
        val main = nearbyStores()
        assertTrue(server.requests().any { it.startsWith("GET v2/stores/nearby") })
        val list = main.findViewById<RecyclerView>(R.id.locations_list)
        list.layout()
        assertEquals("Store 7", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.locationName).text.toString())
    }

    // A store with a car wash opens from the list (its extras marshalled, as a device does); the refreshed store
    // shows the amenities that the list's record lacked.
    @Test
    fun storeDetailsShowHoursPricesAndAmenities() {
        // The refreshed store adds an empty phone and one property, showers, which gives the one
        // amenity row counted below.
        server.answer("GET", "v2/location/store/information/7", store + mapOf("phone" to "", "properties" to listOf(mapOf("name" to "showers", "hasProperty" to true, "displayName" to "Showers"))))
        val list = nearbyStores().findViewById<RecyclerView>(R.id.locations_list)
        list.layout()
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(MapLocationDetails::class.java.name, next.component!!.className)
        // Writing the extras to a Parcel and reading them back forces them to be marshalled, so
        // extras that cannot survive that fail here as they would on a device.
        val parcel = Parcel.obtain().apply { writeBundle(next.extras); setDataPosition(0) }
        // The test's class loader is passed so the app's own classes in the bundle can be read
        // back.
        next.replaceExtras(parcel.readBundle(javaClass.classLoader))
        val details = Robolectric.buildActivity(MapLocationDetails::class.java, next).setup().get()
        settle()
        assertEquals("1 Main St", details.address.text.toString())
        assertEquals(1, details.findViewById<android.view.ViewGroup>(R.id.hoursLayout).childCount)
        assertEquals(1, details.amenities.childCount)
        assertTrue(details.amenities.isShown && details.findViewById<View>(R.id.amenitiesTitle).isShown)
        assertTrue(details.findViewById<View>(R.id.fuelPricesWrap).isShown)
        // $3.50, and a store without a phone number shows none.
        assertEquals(".50", details.findViewById<TextView>(R.id.cents).text.toString())
        assertEquals("", details.phone.text.toString())
    }

    // The Offers tab's "verify age" row → can-verify → social info (filled from the account) → a quiz screen a
    // question → submit → the success dialog, whose button closes the wizard.
    @Test
    fun ageVerificationSubmitsTheQuiz() {
        // Signing in again replaces the token stored in signIn with one for a user whose birth
        // date, phone and zip must appear in the quiz request.
        AppAuthPrefs.saveRefreshToken(server.signIn(user.copy(dateOfBirth = "1980-05-01", phone = "6085550100",
            address = UserAddress(address1 = "1 Main St", city = "La Crosse", region = "WI", postalCode = "54601"))))
        // With this age restriction the Offers list has a verify row at position 2, whose button
        // starts the wizard.
        server.answer("GET", "v2/kwikrewards/coupons/fleet", OffersResponse(AgeRestricted(false, true, "https://example.com/age"), listOf(), "https://example.com/deals", "https://example.com/fuel"))
        server.answer("GET", "v2/AgeVerification/CanVerify", SuccessResponse(true))
        // Two questions and the token t1, which must be sent back with the answers.
        server.answer("POST", "v2/AgeVerification/quiz", QuizResponse(listOf(Question(listOf(Answer("Elm St"), Answer("Oak St")), "q1", "Which street?"),
            Question(listOf(Answer("Ford"), Answer("Honda")), "q2", "Which car?")), "t1"))
        server.answer("POST", "v2/AgeVerification/submit", SuccessResponse(true))
        val recycler = main(1).findViewById<RecyclerView>(R.id.recycler)
        recycler.layout()
        recycler.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.button).performClick()
        settle()
        val age = Robolectric.buildActivity(AgeVerificationActivity::class.java, next(AgeVerificationActivity::class.java)).setup().get()
        settle()
        val dock = age.findViewById<View>(R.id.button_next)
        // The first next, from the social info step, posts the quiz request.
        dock.performClick()
        settle()
        val quiz = server.requests().single { it.startsWith("POST v2/AgeVerification/quiz") }
        assertTrue(quiz, quiz.contains("\"dateOfBirth\":\"1980-05-01\"") && quiz.contains("\"phone\":\"6085550100\"") && quiz.contains("\"zip\":\"54601\""))
        // Next with no answer asks for one.
        dock.performClick()
        assertEquals("Please select an option.", (age.currentStepFragment as QuizFragment).radioGroup!!.error)
        // Picks index 1 then index 0: "Oak St" for q1 and "Ford" for q2, each followed by next.
        for (pick in listOf(1, 0)) {
            (age.currentStepFragment as QuizFragment).radioGroup!!.getChildAt(pick).performClick()
            dock.performClick()
            settle()
        }
        // The exact submit body, answers in question order followed by the token.
        assertTrue(server.requests().contains("POST v2/AgeVerification/submit {\"answers\":[{\"answer\":\"Oak St\",\"id\":\"q1\"},{\"answer\":\"Ford\",\"id\":\"q2\"}],\"token\":\"t1\"}"))
        val done = Robolectric.buildActivity(AlertDialog::class.java, next(AlertDialog::class.java)).setup().get()
        assertEquals(app.getString(R.string.age_verification_success_dialog_title), done.findViewById<TextView>(R.id.label_title).text.toString())
        // The negative button of the success dialog closes the wizard.
        done.findViewById<View>(R.id.button_negative).performClick()
        assertTrue(age.isFinishing)
    }

    // A store's details from the list offer its order links; call dials the store and directions open Google Maps.
    @Test
    fun storeDetailsCallAndDirections() {
        // A store with a phone and one order link whose URL holds a {provider} placeholder.
        server.answer("GET", "v2/location/store/information/7", store + mapOf("phone" to "6085550100", "order" to listOf(mapOf("name" to "CARRY-OUT",
            "displayName" to "Carry out", "orderingPlatform" to "OLO", "hasProperty" to true, "url" to "https://order.example.com/{provider}/7"))))
        val list = nearbyStores().findViewById<RecyclerView>(R.id.locations_list)
        list.layout()
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val details = Robolectric.buildActivity(MapLocationDetails::class.java, next(MapLocationDetails::class.java)).setup().get()
        settle()
        // The ten-digit phone is shown formatted, while the dial intent uses the raw digits.
        assertEquals("(608) 555-0100", details.phone.text.toString())
        assertEquals(1, details.findViewById<LinearLayout>(R.id.mobileOrdering).childCount)
        details.call.performClick()
        val dial = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL to "tel:6085550100", dial.action to dial.dataString)
        // The device's Google Maps, which the host lacks.
        val maps = ComponentName("com.google.android.apps.maps", "Maps")
        // An activity for the maps package is registered with a VIEW filter for geo URIs, so the
        // directions click has something to resolve.
        shadowOf(app.packageManager).addActivityIfNotPresent(maps)
        shadowOf(app.packageManager).addIntentFilterForActivity(maps, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("geo") })
        details.findViewById<View>(R.id.directions).performClick()
        // The geo URI carries the store's latitude and longitude and its name, URL-encoded with
        // the space as %20.
        assertEquals("geo:0,0?q=43.8,-91.4(Store%207)", shadowOf(app).nextStartedActivity.dataString)
        // Ordering exchanges the refresh token for an OLO token, sent as a header to the order page.
        details.findViewById<LinearLayout>(R.id.mobileOrdering).getChildAt(0).performClick()
        settle()
        val order = next(WebViewActivity::class.java)
        // The order page URL has the placeholder replaced and the store number kept.
        assertEquals("https://order.example.com/kwiktripfleet/7", order.getStringExtra(WEBVIEW_KEY_URL))
        // The header map must carry a non-empty external token under that key.
        assertTrue((order.getSerializableExtra(WEBVIEW_KEY_HEADERS) as Map<*, *>)["X-Olo-ExternalToken"].toString().isNotEmpty())
    }

    // The Locations tab's filter button → a distance and an amenity → apply: stores are fetched with both, and pills show them.
    @Test
    fun locationsFilterRefetchesStores() {
        // One amenity, showers, with id 3, in the Driver category.
        server.answer("GET", "v2/stores/attributes", Amenities(listOf(Amenity("Showers", 3).apply { categoryName = "Driver" })))
        val main = nearbyStores()
        // The count before filtering, so exactly one more nearby fetch can be checked afterwards.
        val fetched = server.requests().count { it.startsWith("GET v2/stores/nearby") }
        main.findViewById<View>(R.id.button_filter).performClick()
        forResult(LocationFilterActivity::class.java) { filter ->
            val groups = filter.findViewById<LinearLayout>(R.id.layout_filter_groups)
            // Options are found by the index of their filter group and their index within that
            // group.
            fun option(group: Int, index: Int) = groups.getChildAt(group).findViewById<LinearLayout>(R.id.layout_options).getChildAt(index)
            // Group 0 option 2 is the 25-mile distance; group 1 option 0 is showers.
            option(0, 2).performClick()
            option(1, 0).performClick()
            filter.findViewById<View>(R.id.button_next).performClick()
        }
        assertEquals(fetched + 1, server.requests().count { it.startsWith("GET v2/stores/nearby") })
        // The query string is read from the last REQUEST log entry for stores/nearby.
        val url = ShadowLog.getLogsForTag("REQUEST").last { "stores/nearby" in it.msg }.msg
        // The distance option becomes maxDistance=25 and the showers option its id 3.
        assertTrue(url, "maxDistance=25" in url && "amenities=3" in url)
        val pills = main.findViewById<RecyclerView>(R.id.recycler_filter)
        pills.layout()
        // The pills list the distance first, then the amenity's name.
        assertEquals(listOf("Within 25 miles", "Showers"), (0 until pills.adapter!!.itemCount).map {
            pills.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.text).text.toString() })
    }

    // A device's geocoder service, which the host lacks: every place name is found in Madison.
    @Implements(Geocoder::class)
    class DeviceGeocoder {
        /**
         * Replaces the bounded getFromLocationName overload: name, count and bounds are ignored
         * and one US address at 43.07, -89.4 is returned.
         */
        @Implementation
        fun getFromLocationName(name: String, max: Int, south: Double, west: Double, north: Double, east: Double): List<Address> =
            listOf(Address(Locale.US).apply { latitude = 43.07; longitude = -89.4 })
    }

    // A place typed in the Locations tab's search box → stores are fetched around it.
    @Test
    @Config(shadows = [DeviceGeocoder::class])
    fun locationsSearchFetchesStoresThere() {
        val main = nearbyStores()
        // The text is set and the keyboard's search action is sent, as pressing search would.
        main.findViewById<AutoCompleteTextView>(R.id.field_search).apply { setText("Madison, WI") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        settle()
        val url = ShadowLog.getLogsForTag("REQUEST").last { "stores/nearby" in it.msg }.msg
        // The coordinates from DeviceGeocoder must appear as the nearby fetch's latitude and
        // longitude.
        assertTrue(url, "latitude=43.07" in url && "longitude=-89.4" in url)
    }
}
