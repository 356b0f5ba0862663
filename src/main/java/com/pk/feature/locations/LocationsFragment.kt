/*
 * Shows nearby stores as a map tab and a list tab, filtered by distance and amenities, with the
 * active filters shown as removable chips in a horizontal list. Location comes from the map
 * callback, the toolbar or the last known fix, and filters come from the filter screen or the
 * arguments. Each of these flows calls configureForFilters, which rebuilds the chips, updates the
 * toolbar count and reloads stores through loadStores. Location permission is requested at most
 * once through Flags.requestedLocationPermissions. After that, a denial points the user to the app
 * settings instead.
 */
package com.pk.feature.locations

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.Keep
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.maps.model.LatLng
import com.synevo.iface.IBackHandler
import com.synevo.iface.IPermissionRequester
import com.synevo.ui.tabs.ContentItem
import com.synevo.ui.tabs.PapyrusTabsFragment
import com.synevo.ui.toolbar.PapyrusToolbar
import com.synevo.ui.toolbar.tabs.TabStrip
import com.synevo.util.DialogCallbacks
import com.synevo.util.Res
import com.pk.R
import com.pk.feature.locations.LocationsFilterAdapter.Filter
import com.pk.feature.locations.repository.AmenitiesRepository
import com.pk.feature.mainScreenWith4Tabs.MainActivity
import com.pk.shared.dialogs.AlertDialog
import com.pk.shared.models.Error
import com.pk.shared.models.KwikTripLocation
import com.pk.shared.retrofit.apiHandling.Status
import com.pk.shared.retrofit.callbacks.LegacyApiCallback
import com.pk.shared.retrofit.clients.LocationsAPI
import com.pk.shared.sharedPreferences.Flags
import com.pk.shared.util.LocatorUtil
import com.pk.shared.view.toolbar.ToolbarLocations
import papyrus.core.Papyrus

@Keep
class LocationsFragment : PapyrusTabsFragment(), IBackHandler, IPermissionRequester {

    companion object {

        /**
         * onViewCreated reads the SHOW_LIST_VIEW flag and opens on the list tab, which is index 1
         * in getContents.
         */
        fun newInstanceToListView() = LocationsFragment().apply {
            arguments = bundleOf("SHOW_LIST_VIEW" to true)
        }
    }

    private var location: LatLng? = null
    private var amenities: Amenities? = null
    /**
     * -1 means no distance filter: loadStores sends null for it, and no distance chip is shown.
     */
    private var filterDistance = -1
    private var filterAmenities: ArrayList<Int>? = null
    private var adapter = LocationsFilterAdapter()
    private var customToolbar: ToolbarLocations? = null
    /**
     * Kept so that a toolbar created later in configureToolbar starts with the current chip count.
     */
    private var filterCount: Int = 0
    /**
     * Assigned in onViewCreated, and configureForFilters writes to it, so configureForFilters must
     * not run before then or the lateinit access throws.
     */
    lateinit var filterRecycler: RecyclerView

    /**
     * Built on first use and then shared by the map tab, location updates and store results, so
     * all of them reach the same instance.
     */
    private val mapFragment by lazy {
        LocationsMapFragment.newInstance().apply {
            setLocation(LocatorUtil.getDefaultLocation())
            setCallback(this@LocationsFragment::setLocation)
            setPermissionRequestListener(this@LocationsFragment::requestLocationPermission)
        }
    }
    private val listFragment: LocationsListFragment by lazy {
        LocationsListFragment.newInstance()
    }

    /**
     * Passes the current filters and the full amenity set to the filter screen. On RESULT_OK, both
     * filters are replaced: a missing distance becomes -1 and a missing amenity list becomes null.
     */
    internal fun openFilterSelector() = with(Papyrus.navigator()) {
        extras.putAll(
            Bundle().apply {
                putInt("distance", filterDistance)
                putIntegerArrayList("amenities", filterAmenities)
                putParcelable("allAmenities", amenities)
            }
        )

        callback = { resultCode: Int, data: Intent? ->
            if (resultCode == Activity.RESULT_OK) {
                filterDistance = data?.getIntExtra("distance", -1) ?: -1
                filterAmenities = data?.getIntegerArrayListExtra("amenities")
                configureForFilters()
            }
        }

        launchByKClass(LocationFilterActivity::class)
    }

    /**
     * onPermissionsGranted acts only on request code 2256.
     */
    internal fun requestLocationPermission() = requestPermission(
        this,
        2256,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    /**
     * Chip order is distance, then amenities taken from amenities.order, then amenities taken from
     * the amenities collection itself, each matched by id against filterAmenities. Example:
     * distance 5 with selected id 3, where 3 appears in both sources, gives three chips and a
     * count of 3. If amenities has not loaded yet, no amenity chips are built, but the stores are
     * still reloaded with the selected ids.
     */
    private fun configureForFilters() {
        val distanceFilter = if (filterDistance != -1) {
            Filter(Res.string(R.string.filter_distance_miles_away, filterDistance)) { onClearDistanceClick() }
        } else {
            null
        }

        val orderedAmenityFilters: Array<Filter> = if (filterAmenities?.isNotEmpty() == true) {
            amenities?.order?.filter { it.id in filterAmenities!! }
                ?.map { amenity ->
                    Filter(amenity.name) { onRemoveAmenityClick(amenity) }
                }?.toTypedArray()
                ?: arrayOf()
        } else {
            arrayOf()
        }

        val amenityChipFilters: Array<Filter> = if (filterAmenities?.isNotEmpty() == true) {
            amenities?.filter { it.id in filterAmenities!! }
                ?.map { amenity ->
                    Filter(amenity.name) { onRemoveAmenityChipClick(amenity) }
                }?.toTypedArray()
                ?: arrayOf()
        } else {
            arrayOf()
        }

        with(listOf(distanceFilter, *orderedAmenityFilters, *amenityChipFilters).filterNotNull()) {
            adapter.setFilters(this)
            filterCount = size
            customToolbar?.setFilterCount(size)
            filterRecycler.isVisible = isNotEmpty()
        }

        loadStores()
    }

    /**
     * Resetting to -1 drops the distance chip and removes the distance parameter from the next
     * store query.
     */
    private fun onClearDistanceClick() {
        filterDistance = -1
        configureForFilters()
    }

    private fun onRemoveAmenityClick(amenity: Amenity) {
        // Removing the id shrinks the list in place. Once it is empty, loadStores sends null for
        // amenities.
        filterAmenities!!.remove(amenity.id)
        configureForFilters()
    }

    private fun onRemoveAmenityChipClick(amenity: Amenity) {
        filterAmenities!!.remove(amenity.id)
        configureForFilters()
    }

    /**
     * The stored location is set before configureForFilters runs, because loadStores does nothing
     * while location is null.
     */
    private fun setLocation(userLocation: LatLng) {
        location = userLocation

        configureForFilters()

        mapFragment.setLocation(userLocation)
    }

    private fun loadStores() {
        // Nothing is loaded until some location has been set.
        location?.let { location ->
            LocationsAPI.getNearByLocations(
                location.latitude,
                location.longitude,
                filterDistance.takeIf { it != -1 },
                filterAmenities?.takeIf { it.isNotEmpty() },
                object :
                    LegacyApiCallback.ApiResponseInterface<KwikTripLocation> {
                    override fun onSuccess(data: KwikTripLocation?) {
                        // A null response, null stores or an empty list all end up in the
                        // no-results alert, so only a non-empty list reaches the two tabs.
                        when (data?.stores?.isNotEmpty()) {
                            true -> {
                                mapFragment.setStores(data!!.stores!!)
                                listFragment.setStores(data.stores!!)
                            }
                            else -> alertNoStores()
                        }
                    }

                    // A failed request shows the same no-results alert as an empty result.
                    override fun onFailure(error: Error) = alertNoStores()
                }
            )
        }
    }

    private fun alertNoStores() {
        // Pressing the positive button reopens the filter screen so the user can loosen the
        // filters.
        AlertDialog.Builder()
            .title(R.string.alert_forgot_password_failed_title)
            .message(R.string.filter_no_results)
            .positive(R.string.okay)
            .callbacks(
                object : DialogCallbacks() {
                    override fun onPositive() {
                        openFilterSelector()
                    }
                }
            ).show()
    }

    override fun configureToolbar(toolbar: PapyrusToolbar) {
        super.configureToolbar(toolbar)

        toolbar.removeNavigation()

        // The custom toolbar is built only once and reused when the toolbar is configured again.
        // Its back action restores the bottom navigation before calling backPress.
        if (customToolbar == null) {
            customToolbar =
                ToolbarLocations(
                    toolbar.findViewById(R.id.layout_custom),
                    filterCount,
                    this::setLocation,
                    this::openFilterSelector,
                    {
                        (activity as? MainActivity)?.showBottomNav(it)
                    },
                    {
                        handleBackPress()
                        this.backPress()
                    })
        }

        // If there is no custom view, the method returns without injecting anything.
        toolbar.injectCustom(customToolbar?.view ?: return, false)
    }

    override fun getLayoutRes(): Int = R.layout.fragment_locations

    override fun getContents(): List<ContentItem> = listOf(
        object : ContentItem(Res.string(R.string.map_view)) {
            override fun newInstance() = mapFragment
        },
        object : ContentItem(Res.string(R.string.list_view)) {
            override fun newInstance() = listFragment
        }
    )

    override fun createTabView(parent: TabStrip, item: ContentItem): View {
        val v = super.createTabView(parent, item)
        val layoutParams = v.layoutParams as? LinearLayout.LayoutParams

        // A weight of 1 on every tab, applied only when the params are LinearLayout ones, makes
        // the two tabs share the strip width equally.
        layoutParams?.weight = 1f

        (v as? TextView)?.apply {
            isAllCaps = false
            setPadding(Res.dpi(16), Res.dpi(8), Res.dpi(16), Res.dpi(16))
        }

        return v
    }

    /**
     * Returns false after showing the bottom navigation, so the back press is not consumed and
     * normal handling goes on.
     */
    override fun handleBackPress(): Boolean {
        (activity as? MainActivity)?.showBottomNav(true)
        return false
    }

    override fun shouldShowRational(permission: String?): Boolean {
        return super.shouldShowRational(permission)
    }

    /**
     * A missing context counts as denied. The settings dialog appears only when both coarse and
     * fine are denied and the permission was already asked for. The flag is set at the end of this
     * method, so the first denial after onViewCreated's request shows no dialog. Whatever the
     * outcome, the last known location is still applied.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>?) {
        val coarse = context?.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
            ?: PackageManager.PERMISSION_DENIED
        if (coarse != PackageManager.PERMISSION_GRANTED) {
            val fine = context?.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                ?: PackageManager.PERMISSION_DENIED
            if (fine != PackageManager.PERMISSION_GRANTED) {
                if (Flags.requestedLocationPermissions) {
                    AlertDialog.Builder()
                        .title(Res.string(R.string.location_permissions_needed_title))
                        .message(Res.string(R.string.location_permissions_needed_message))
                        .positive(Res.string(R.string.location_permissions_needed_positive))
                        .negative(Res.string(R.string.location_permissions_needed_negative))
                        .callbacks(object : DialogCallbacks() {
                            override fun onPositive() {
                                // Opens this app's system details screen, where the user can grant
                                // the permission by hand.
                                startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.parse("package:${context!!.packageName}")))
                            }
                        }).show()
                }
            }
        }

        setLocation(LocatorUtil.getLastKnownLocation())

        location?.let {
            mapFragment.setLocation(it)
        }

        Flags.requestedLocationPermissions = true
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>?) {
        // The background-location request (2257) is not handled here.
        if (requestCode == 2256) {
            Flags.requestedLocationPermissions = true
            setLocation(LocatorUtil.getLastKnownLocation())
            // The map is told that permission is now available before the location is passed to
            // it.
            mapFragment.hasLocationPermission()
            location?.let {
                mapFragment.setLocation(it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        filterRecycler = view.findViewById(R.id.recycler_filter)

        filterRecycler.layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
        filterRecycler.adapter = adapter

        // Preset amenity ids from the arguments, or a list-view request, make the list tab (index
        // 1) the starting page.
        filterAmenities = arguments?.getIntegerArrayList("FILTER_AMENITIES")
        val openToListView = arguments?.getBoolean("SHOW_LIST_VIEW", false) ?: false
        if (!filterAmenities.isNullOrEmpty() || openToListView) {
            pager.currentItem = 1
        }

        pager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) { }
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) { }

            override fun onPageSelected(position: Int) {
                /**
                 * Swipe to refresh is disabled while the map view is shown.
                 */
                (activity as? MainActivity)?.swipeRefreshLayout?.isEnabled = (position != 0)
            }
        })

        // The amenity names are needed to build chips, so preset filters are shown only after the
        // amenities load successfully. Without preset filters, nothing is rebuilt here.
        AmenitiesRepository.get().observe(viewLifecycleOwner) {
            if (it.responseType == Status.SUCCESSFUL) {
                amenities = it.data
                if (!filterAmenities.isNullOrEmpty()) {
                    configureForFilters()
                }
            }
        }

        val coarse = context?.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
            ?: PackageManager.PERMISSION_DENIED
        // Same both-denied check as onPermissionsDenied. The request happens only if it was never
        // made before, and the last known location is shown either way. The early return means
        // hasLocationPermission is skipped while permission is missing.
        if (coarse != PackageManager.PERMISSION_GRANTED) {
            val fine = context?.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                ?: PackageManager.PERMISSION_DENIED
            if (fine != PackageManager.PERMISSION_GRANTED) {
                if (!Flags.requestedLocationPermissions) {
                    requestLocationPermission()
                }

                setLocation(LocatorUtil.getLastKnownLocation())
                return@onViewCreated
            }
        }

        setLocation(LocatorUtil.getLastKnownLocation())

        mapFragment.hasLocationPermission()
        location?.let {
            mapFragment.setLocation(it)
        }

        setLocation(LocatorUtil.getLastKnownLocation())
    }
}
