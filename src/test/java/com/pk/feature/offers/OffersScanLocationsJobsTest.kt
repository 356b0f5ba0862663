package com.pk.feature.offers

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pk.R
import com.pk.TestHost
import com.pk.TestHost.online
import com.pk.TestHost.settle
import com.pk.feature.authentication.AppAuth
import com.pk.feature.authentication.services.AppAuthPrefs
import com.pk.feature.mainScreenWith4Tabs.MainActivity
import com.pk.feature.offers.models.AgeRestricted
import com.pk.feature.offers.models.Category
import com.pk.feature.offers.models.CategoryType
import com.pk.feature.offers.models.Offer
import com.pk.feature.offers.models.OffersResponse
import com.pk.feature.map_location.MapLocationDetails
import com.pk.feature.scan_tab.BarcodeResponse
import com.pk.shared.models.User
import com.google.zxing.BarcodeFormat
import android.Manifest
import android.app.Application
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Shadows.shadowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OffersScanLocationsJobsTest {
    private val server = TestHost.server
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val user = User(accountId = "42", username = "ann@example.com", firstName = "Ann", lastName = "Lee")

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

    private fun main(tab: Int): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).setup().get().also {
            settle()
            it.bottomNav.setSelection(tab)
            settle()
        }

    private fun RecyclerView.layout() {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    @Test
    fun offersTabSavesACoupon() {
        val offer = Offer("Any coffee", "2030-01-01T00:00:00", "c1", null, false, listOf(), "Free coffee", 0)
        server.answer("GET", "v2/kwikrewards/coupons/fleet", OffersResponse(AgeRestricted(true, true, "https://example.com/age"),
            listOf(Category("Food", mutableListOf(offer), CategoryType.OTHER)), "https://example.com/deals", "https://example.com/fuel"))
        server.answer("PATCH", "v2/kwikrewards/offers/c1/fleet", mapOf("success" to true))
        val main = main(1)
        val recycler = main.findViewById<RecyclerView>(R.id.recycler)
        recycler.layout()
        val row = recycler.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Free coffee", row.findViewById<android.widget.TextView>(R.id.offerTitle).text.toString())
        row.findViewById<View>(R.id.addOffer).performClick()
        settle()
        assertTrue(server.requests().any { it.startsWith("PATCH v2/kwikrewards/offers/c1/fleet") })
        recycler.layout()
        assertEquals(View.VISIBLE, recycler.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.offerAdded).visibility)
    }

    @Test
    fun scanTabShowsTheBarcode() {
        server.answer("GET", "v2/KwikRewards/barcode/fleet", BarcodeResponse("6001234567", BarcodeFormat.CODE_128, "Ann", false, "Lee", false, "54601"))
        val main = main(2)
        assertEquals("6001234567", main.findViewById<TextView>(R.id.barcode_text).text.toString())
        assertTrue(main.findViewById<View>(R.id.contentLayout).isShown)
    }

    private val store = mapOf("id" to 7, "storeNumber" to 7, "name" to "Store 7",
        "address" to mapOf("address1" to "1 Main St", "city" to "La Crosse", "state" to "WI", "zip" to "54601"),
        "open24Hours" to true, "latitude" to 43.8, "longitude" to -91.4,
        "fuel" to listOf(mapOf("type" to "diesel", "currentPrice" to 3.5)),
        "properties" to listOf(mapOf("name" to "showers", "hasProperty" to true, "displayName" to "Showers")))

    private fun nearbyStores(): MainActivity {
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

    @Test
    fun storeDetailsShowHoursPricesAndAmenities() {
        val list = nearbyStores().findViewById<RecyclerView>(R.id.locations_list)
        list.layout()
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(MapLocationDetails::class.java.name, next.component!!.className)
        val details = Robolectric.buildActivity(MapLocationDetails::class.java, next).setup().get()
        settle()
        assertEquals("1 Main St", details.address.text.toString())
        assertEquals(1, details.findViewById<android.view.ViewGroup>(R.id.hoursLayout).childCount)
        assertEquals(1, details.amenities.childCount)
        assertTrue(details.findViewById<View>(R.id.fuelPricesWrap).isShown)
    }
}
