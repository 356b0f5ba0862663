/*
 * Shows the details of one store, handed in as a serialized Store under the intent extra
 * "location", and keeps them current through LocationDetailsViewModel. The activity observes the
 * view model's data and reacts to LOADING, SUCCESSFUL and ERROR states. Each successful result
 * goes through updateScreen, which fills the address, phone, mobile ordering, store hours, car
 * wash hours, amenities and fuel prices, and rebinds the call and directions buttons. Pulling to
 * refresh and the first load both call refresh() on the view model. Each section clears its
 * container before adding rows, so repeated results replace the old rows rather than adding to
 * them.
 */
package com.pk.feature.map_location

import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.synevo.ui.toolbar.PapyrusToolbar
import com.synevo.ui.view.PapyrusTextView
import com.synevo.util.PapyrusTypefaceSpan
import com.synevo.util.Res
import com.pk.R
import com.pk.feature.authentication.AppAuth
import com.pk.feature.main_screen.BaseActivity
import com.pk.initializers.BigBrother
import com.pk.shared.activity.WebViewActivity
import com.pk.shared.analytics.Analytics
import com.pk.shared.extension.AnimationExtension
import com.pk.shared.extension.capitalCase
import com.pk.shared.extension.hide
import com.pk.shared.extension.longFormat
import com.pk.shared.extension.show
import com.pk.shared.models.KwikTripLocation
import com.pk.shared.models.KwikTripLocation.Order
import com.pk.shared.models.KwikTripLocation.Store
import com.pk.shared.retrofit.IdentityServer
import com.pk.shared.retrofit.apiHandling.APIHandler
import com.pk.shared.retrofit.apiHandling.Status
import com.pk.shared.retrofit.identityServer.Auth
import com.pk.shared.sharedPreferences.Prefs
import com.pk.shared.util.ChromeTabUtil
import com.pk.shared.util.SpannerUtil
import com.pk.shared.view.AmenityView
import com.pk.shared.view.FuelPriceView
import com.pk.shared.view.HoursView
import com.pk.shared.view.OrderAmenityView
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.michaelrocks.libphonenumber.android.Phonenumber
import kotlin.math.max

class MapLocationDetails : BaseActivity() {

    /**
     * Root content, hidden in onCreate and faded in at the end of parseFuelPrices on every
     * successful update.
     */
    private val wrap by lazy { findViewById<RelativeLayout>(R.id.wrap) }

    /**
     * All views are looked up lazily, so none may be touched before setContent runs in onCreate.
     */
    val swipe: SwipeRefreshLayout by lazy { findViewById(R.id.swipe) }
    val call by lazy { findViewById<PapyrusTextView>(R.id.call) }
    private val directions by lazy { findViewById<PapyrusTextView>(R.id.directions) }
    private val updatedText by lazy { findViewById<PapyrusTextView>(R.id.updatedText) }
    private val fuelPricesRight by lazy { findViewById<LinearLayout>(R.id.fuelPricesRight) }
    private val fuelPricesLeft by lazy { findViewById<LinearLayout>(R.id.fuelPricesLeft) }
    private val fuelPricesTitle by lazy { findViewById<LinearLayout>(R.id.fuelPricesTitle) }
    private val fuelPricesWrap by lazy { findViewById<LinearLayout>(R.id.fuelPricesWrap) }
    val address2 by lazy { findViewById<PapyrusTextView>(R.id.address2) }
    val phone by lazy { findViewById<PapyrusTextView>(R.id.phone) }
    private val mobileOrderingBox by lazy { findViewById<LinearLayout>(R.id.mobileOrderingBox) }
    private val comingSoonBox by lazy { findViewById<LinearLayout>(R.id.comingSoonBox) }
    private val mobileOrdering by lazy { findViewById<LinearLayout>(R.id.mobileOrdering) }
    private val hoursLayout by lazy { findViewById<HoursView>(R.id.hoursLayout) }
    private val carWashHoursLayout by lazy { findViewById<HoursView>(R.id.carWashHoursLayout) }
    private val carWashHoursTitle by lazy { findViewById<PapyrusTextView>(R.id.carWashHoursTitle) }
    val amenities by lazy { findViewById<LinearLayout>(R.id.amenities) }
    private val amenitiesTitle by lazy { findViewById<PapyrusTextView>(R.id.amenitiesTitle) }
    val address by lazy { findViewById<PapyrusTextView>(R.id.address) }

    /**
     * Set once in onCreate. The activity is passed as the ViewModelProvider owner, so the instance
     * comes from that provider.
     */
    private var viewModel: LocationDetailsViewModel? = null

    private fun formatPhoneNumber(phoneNumber: String?): String {
        return phoneNumber?.let {
            val phoneUtil = PhoneNumberUtil.createInstance(applicationContext)
            val number = Phonenumber.PhoneNumber()
            // Parses in the US region, keeping the raw input; the result is then formatted in
            // national style, e.g. "(555) 123-4567". A null or unparseable number yields an empty
            // string.
            try {
                phoneUtil.parseAndKeepRawInput(phoneNumber, "US", number)
                phoneUtil.format(number, PhoneNumberUtil.PhoneNumberFormat.NATIONAL)
            } catch (e: NumberParseException) {
                ""
            }
        } ?: ""
    }

    /**
     * Picks a row background from a column's row count. For example, with total 3, pos 0 is top, 1
     * is middle and 2 is bottom; with total 1 the single row gets the whole box.
     */
    private fun drawableForPosition(total: Int, pos: Int): Int {
        return when {
            total == 1 -> R.drawable.box_whole
            pos == 0 -> R.drawable.box_round_corners_top
            pos == total - 1 -> R.drawable.box_round_corners_bottom
            else -> R.drawable.box_middle
        }
    }

    private fun hideAmenities() {
        amenitiesTitle.visibility = View.GONE
        amenities.visibility = View.GONE
    }

    private fun hideFuelPrices() {
        fuelPricesTitle.visibility = View.GONE
        fuelPricesWrap.visibility = View.GONE
    }

    /**
     * Used by styleFuelPrices so that only odd rows (1, 3, …) receive the tint, giving alternating
     * stripes.
     */
    private fun isEven(position: Int): Boolean {
        return position % 2 == 0
    }

    /**
     * Records an analytics event for carry-out, delivery or curbside, then opens the order link.
     * OLO orders go through a token exchange into the in-app web view. Any other platform opens
     * order.url with Prefs.accountId appended in a Chrome tab.
     */
    private fun openMobileOrderingLink(store: Store, order: Order) {
        when (order.name) {
            KwikTripLocation.OrderType.CARRY_OUT -> {
                Analytics.trackMobileOrderOrderCarryoutClick(store.storeNumber.toString())
            }
            KwikTripLocation.OrderType.DELIVERY -> {
                Analytics.trackMobileOrderOrderDeliveryClick(store.storeNumber.toString())
            }
            KwikTripLocation.OrderType.CURBSIDE -> {
                Analytics.trackMobileOrderOrderCurbsideClick(store.storeNumber.toString())
            }
            else -> {}
        }
        when (order.orderingPlatform) {
            KwikTripLocation.OrderingPlatforms.OLO -> {
                // Every showLoading here is matched by dismissLoading in both the success and
                // failure callbacks.
                showLoading()
                // OLO ordering needs an exchanged token passed as a header to the web view
                IdentityServer.oloTokenExchange(
                    APIHandler<Auth.Response> {
                        onSuccess {
                            dismissLoading()
                            val headers = HashMap<String, String>()
                            // A null response still opens the page, but with an empty token
                            // header.
                            headers["X-Olo-ExternalToken"] = it?.accessToken ?: ""
                            // The "{provider}" placeholder is replaced ignoring case. A null url
                            // becomes an empty string.
                            WebViewActivity.start(
                                this@MapLocationDetails,
                                order.url?.replace("{provider}", "kwiktripfleet", true) ?: "",
                                Res.string(R.string.order_ahead), headers, false
                            )
                        }

                        onFailure {
                            dismissLoading()
                            showError(it)
                        }
                    }
                )
            }
            else -> ChromeTabUtil.openUrl(this, order.url + Prefs.accountId)
        }
    }

    /**
     * Only properties whose hasProperty is true become rows. The container is emptied first, so a
     * refresh rebuilds the list.
     */
    private fun parseAmenities(store: Store) {
        amenities.removeAllViews()
        store.properties?.forEach {
            if (!it.hasProperty) return@forEach

            val amenityView = AmenityView(this, null)
            amenityView.setTitle(it.displayName)
            amenities.addView(amenityView)
        }

        // Hides the section when no property is enabled, including when properties is null, and
        // shows it again when a refreshed store has some.
        if (amenities.childCount == 0) {
            hideAmenities()
        } else {
            amenitiesTitle.visibility = View.VISIBLE
            amenities.visibility = View.VISIBLE
        }
    }

    /**
     * A null carWash hides both the title and the hours container. Otherwise they are shown and
     * filled with the same rules as parseHours.
     */
    private fun parseCarHours(store: Store) {
        val hours = carWashHoursLayout
        hours.removeAllViews()

        val carWashHours = store.carWash
        carWashHours?.let {
            hours.show()
            carWashHoursTitle.show()

            if (it.isOpen24Hours) {
                val hoursView = HoursView(this, null)
                hoursView.setHours(
                    Res.string(R.string.map_location_details_mon_to_sun), null, null,
                    false, true
                )
                hours.addView(hoursView)
            } else {
                // Collapse into a single Mon-Sun row when consecutive days share the same hours
                var quick = true
                // This is one less than the day count, so the loop compares neighbouring pairs (i,
                // i+1). Seven days give six comparisons. With zero or one entry the loop does not
                // run, and quick stays true.
                val size = (it.hours?.size ?: 0) - 1

                for (i in 0 until size) {
                    val record = it.hours?.get(i)
                    val nextRecord = it.hours?.get(i + 1)

                    // A pair in which either day lacks an openTime is skipped, so days without
                    // hours never break the single-row summary.
                    if (record?.openTime == null || nextRecord?.openTime == null) {
                        continue
                    }

                    if (record.openTime != nextRecord.openTime || record.closeTime != nextRecord.closeTime) {
                        quick = false
                    }
                }

                if (quick) {
                    val hoursView = HoursView(this, null)
                    hoursView.setHours(
                        Res.string(R.string.map_location_details_mon_to_sun),
                        it.hours?.get(0)?.openTime, it.hours?.get(0)?.closeTime, false,
                        false
                    )
                    hours.addView(hoursView)
                } else {
                    it.hours?.forEach { record ->
                        val hoursView = HoursView(this, null)
                        hoursView.setHours(
                            record.dayOfWeek, record.openTime, record.closeTime,
                            true, false
                        )
                        hours.addView(hoursView)
                    }
                }
            }

            // Every branch adds at least one row, so a last child exists. Hiding its divider
            // leaves no line under the final row.
            val lastEntry = hours.getChildAt(hours.childCount - 1)
            lastEntry.findViewById<View>(R.id.bottomLine).visibility = View.GONE
        } ?: run {
            hours.hide()
            carWashHoursTitle.hide()
        }
    }

    /**
     * With no fuel entries the section is hidden. Otherwise the rows are rebuilt into two columns
     * and styled.
     */
    private fun parseFuelPrices(store: Store) {
        val size = store.fuel?.size ?: 0

        if (size == 0) {
            hideFuelPrices()
        } else {
            // If updatedAt is null, the "as of" text keeps whatever it showed before.
            store.updatedAt?.let {
                val builder = SpannerUtil.Builder()
                val update = builder.appendSpan(Res.string(R.string.as_of), PapyrusTypefaceSpan(Res.string(R.string.font_roboto_regular)))
                    .appendSpan(longFormat(it), PapyrusTypefaceSpan(Res.string(R.string.font_roboto_bold)))
                    .build()
                updatedText.setText(update)
            }

            fuelPricesRight.removeAllViews()
            fuelPricesLeft.removeAllViews()

            for (i in 0 until size) {
                val fuelPriceView = FuelPriceView(this, null)
                fuelPriceView.setAmount(store.fuel?.get(i)?.currentPrice)
                fuelPriceView.setFuelType(store.fuel?.get(i)?.type?.capitalCase())
                // Rows go to the right column only when it is shorter than the left, so entries
                // alternate left, right, left. Five fuels give left {0, 2, 4} and right {1, 3}.
                val linearLayout = if (fuelPricesRight.childCount < fuelPricesLeft.childCount) {
                    fuelPricesRight
                } else {
                    fuelPricesLeft
                }
                linearLayout.addView(fuelPriceView)
            }

            fuelPricesTitle.visibility = View.VISIBLE
            fuelPricesWrap.visibility = View.VISIBLE

            // Runs after both columns are filled, because the row backgrounds depend on each
            // column's final count.
            styleFuelPrices()
        }

        // Runs whether or not fuel prices exist, so the screen always becomes visible after an
        // update.
        AnimationExtension.fadeIn(wrap)
    }

    /**
     * If the store is open 24 hours, one Mon-Sun row is shown without times. If every comparable
     * pair of days matches, one Mon-Sun row shows the first day's open and close times. Otherwise
     * each day gets its own row.
     */
    private fun parseHours(store: Store) {
        val hours = hoursLayout
        hours.removeAllViews()

        if (store.open24Hours) {
            val hoursView = HoursView(this, null)
            hoursView.setHours(
                Res.string(R.string.map_location_details_mon_to_sun), null, null,
                false, true
            )
            hours.addView(hoursView)
        } else {
            // Collapse into a single Mon-Sun row when consecutive days share the same hours
            var quick = true
            val size = (store.hours?.size ?: 0) - 1

            for (i in 0 until size) {
                val record = store.hours?.get(i)
                val nextRecord = store.hours?.get(i + 1)

                if (record?.openTime == null || nextRecord?.openTime == null) {
                    continue
                }

                if (record.openTime != nextRecord.openTime || record.closeTime != nextRecord.closeTime) {
                    quick = false
                }
            }

            // Uses entry 0's times as the shared hours. If entry 0 has no openTime, the summary
            // row shows null times.
            if (quick) {
                val hoursView = HoursView(this, null)
                hoursView.setHours(
                    Res.string(R.string.map_location_details_mon_to_sun),
                    store.hours?.get(0)?.openTime, store.hours?.get(0)?.closeTime,
                    false, false
                )
                hours.addView(hoursView)
            } else {
                store.hours?.forEach { record ->
                    val hoursView = HoursView(this, null)
                    hoursView.setHours(
                        record.dayOfWeek, record.openTime, record.closeTime,
                        true, false
                    )
                    hours.addView(hoursView)
                }
            }
        }

        val lastEntry = hours.getChildAt(hours.childCount - 1)
        lastEntry.findViewById<View>(R.id.bottomLine).visibility = View.GONE
    }

    /**
     * All three boxes are hidden first, so logged-out users and stores without an order list see
     * none of them.
     */
    private fun parseMobileOrdering(store: Store) {
        mobileOrderingBox.hide()
        comingSoonBox.hide()
        mobileOrdering.hide()

        if (AppAuth.isLoggedIn && store.order != null) {
            mobileOrderingBox.show()
            // Only enabled order types are listed. An empty filtered list is turned into null, so
            // it falls through to the "coming soon" box.
            store.order?.filter { it.hasProperty }?.ifEmpty { null }?.let {
                mobileOrdering.removeAllViews()
                comingSoonBox.hide()
                mobileOrdering.show()

                it.forEach { order ->
                    val orderView = OrderAmenityView(this, null)
                    orderView.setTitle(order.displayName)
                    mobileOrdering.addView(orderView)

                    // Carry-out, delivery and curbside each get an icon. Any other type is shown
                    // without one.
                    when (order.name) {
                        KwikTripLocation.OrderType.CARRY_OUT ->
                            orderView.setIcon(R.drawable.ic_pickup_red)
                        KwikTripLocation.OrderType.DELIVERY ->
                            orderView.setIcon(R.drawable.ic_delivery_red)
                        KwikTripLocation.OrderType.CURBSIDE ->
                            orderView.setIcon(R.drawable.ic_curbside)
                        else -> orderView.hideIcon()
                    }

                    // The listener captures this store and order, so a click uses the data from
                    // the update that built the row.
                    orderView.setOnClickListener { openMobileOrderingLink(store, order) }
                }
            } ?: run {
                comingSoonBox.show()
                mobileOrdering.hide()
            }
        }
    }

    /**
     * Fills the text fields and rebuilds the mobile ordering, hours, car wash and amenity
     * sections. Fuel prices are handled separately by updateScreen.
     */
    private fun parseStore(store: Store) {
        address.text = store.address.address1
        // Builds the second address line as "city, state zip".
        address2.text = String.format("%s, %s %s", store.address.city, store.address.state, store.address.zip)

        phone.text = formatPhoneNumber(store.phone)

        parseMobileOrdering(store)
        parseHours(store)
        parseCarHours(store)
        parseAmenities(store)
    }

    /**
     * Walks rows up to the longer column. Each cell's background is chosen from its own column's
     * count, and odd rows are tinted. With left 3 and right 2: at row 0 both are top; at row 1,
     * left is middle and right is bottom, and both are tinted; at row 2, left is bottom and right
     * is empty.
     */
    private fun styleFuelPrices() {
        val size = max(fuelPricesLeft.childCount, fuelPricesRight.childCount)

        for (i in 0 until size) {
            val left = fuelPricesLeft.getChildAt(i)
            val right = fuelPricesRight.getChildAt(i)

            if (left != null) {
                left.setBackgroundResource(drawableForPosition(fuelPricesLeft.childCount, i))
            }

            if (right != null) {
                right.setBackgroundResource(drawableForPosition(fuelPricesRight.childCount, i))
            }

            if (isEven(i)) continue

            if (left != null) {
                val layerDrawable = left.background
                if (layerDrawable != null) {
                    (layerDrawable as? LayerDrawable)?.getDrawable(1)?.also {
                        it.setColorFilter(Res.color(R.color.tab_nav_bg), PorterDuff.Mode.SRC_ATOP)
                    } ?: layerDrawable.setColorFilter(Res.color(R.color.tab_nav_bg), PorterDuff.Mode.SRC_ATOP)
                }
            }

            if (right != null) {
                val layerDrawable = right.background
                if (layerDrawable != null) {
                    (layerDrawable as? LayerDrawable)?.getDrawable(1)?.also {
                        it.setColorFilter(Res.color(R.color.tab_nav_bg), PorterDuff.Mode.SRC_ATOP)
                    } ?: layerDrawable.setColorFilter(Res.color(R.color.tab_nav_bg), PorterDuff.Mode.SRC_ATOP)
                }
            }
        }
    }

    /**
     * Called for every successful result. The click listeners are replaced each time, so they
     * always use the latest store.
     */
    private fun updateScreen(store: Store) {
        title = store.name
        parseStore(store)
        parseFuelPrices(store)
        call.setOnClickListener {
            Analytics.trackLocationsCall(store.name)
            // ACTION_DIAL only fills in the dialer with the store's raw phone value; the user
            // still has to place the call.
            startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", store.phone, null)))
        }
        directions.setOnClickListener {
            Analytics.trackLocationsOpenInMaps(store.name)

            // Without coordinates, search by the street address instead
            val uri = Uri.parse(
                if (store.latitude.toString().isEmpty() ||
                    store.latitude.toString().contentEquals("0.0")) {
                    // The latitude is checked through its string form, so 0.0 counts as missing.
                    // The query becomes address1, then "city, state zip", with the URL-encoded
                    // store name as the label in parentheses.
                    String.format("geo:0,0?q=%s,%s(%s)", store.address.address1,
                        String.format("%s, %s %s", store.address.city, store.address.state, store.address.zip),
                        Uri.encode(store.name))
                } else {
                    // Uses the coordinates as "lat,long", again labelled with the encoded store
                    // name.
                    String.format("geo:0,0?q=%s,%s(%s)", store.latitude.toString(),
                        store.longitude.toString(), Uri.encode(store.name))
                }
            )

            val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                // Limits the intent to the Google Maps app. The check below falls back when that
                // app cannot handle it.
                setPackage("com.google.android.apps.maps")
            }

            if (intent.resolveActivity(BigBrother.app.packageManager) != null) {
                startActivity(intent)
            } else {
                // Builds a web maps URL from the address parts joined with "+" and opens it in a
                // Chrome tab.
                val mapsUri = Res.string(R.string.google_maps_places_url) +
                    store.address.address1 + "+" + store.address.city + "+" +
                    store.address.state + "+" + store.address.zip

                ChromeTabUtil.openUrl(this, mapsUri)
            }
        }
        // Hides the progress indicator once the screen has been filled.
        hideCircleProgressIndicator()
    }

    override fun configureToolbar(toolbar: PapyrusToolbar) {
        super.configureToolbar(mToolbar)
    }

    /**
     * setContent must run before any lazy view is read. wrap stays hidden until the first
     * successful update fades it in.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent(R.layout.activity_map_location_details)

        wrap.visibility = View.GONE

        // The view model is built from the Store passed in the intent. That extra has to be
        // present and must be a Store.
        val viewModelFactory = LocationDetailsViewModelFactory(
            intent.getSerializableExtra("location") as Store
        )
        viewModel = ViewModelProvider(this, viewModelFactory).get(LocationDetailsViewModel::class.java).apply {
            // LOADING shows the refresh spinner. SUCCESSFUL and ERROR both stop it. Success passes
            // non-null data to updateScreen, and error shows the message. Any other state is
            // ignored.
            data?.observe(this@MapLocationDetails, Observer {
                when (it.responseType) {
                    Status.SUCCESSFUL -> {
                        swipe.isRefreshing = false
                        updateScreen(it.data!!)
                    }
                    Status.ERROR -> {
                        swipe.isRefreshing = false
                        showError(it.error)
                    }
                    Status.LOADING -> {
                        swipe.isRefreshing = true
                    }
                    else -> {}
                }
            })
        }

        // Starts the first load straight away. After that, each pull-to-refresh triggers another
        // refresh, and the results arrive through the same observer.
        viewModel?.refresh()

        swipe.setOnRefreshListener {
            viewModel?.refresh()
        }
    }
}
