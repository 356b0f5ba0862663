/*
 * Values from the parent (location, stores and the permission flag) are kept in fields and applied
 * to the GoogleMap whenever one exists. Calls made before getMapAsync delivers the map, or after
 * onDestroyView, therefore take effect when the next map is ready. A marker tap selects a store
 * and fills the card, which viewMoreInfo and openInMaps then act on. reSearch reports the camera
 * centre through the callback, and the hosted MapView gets the fragment's lifecycle events
 * forwarded by hand.
 */
package com.pk.feature.locations

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import butterknife.ButterKnife
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.synevo.ui.fragment.PapyrusPageFragment
import com.pk.R
import com.pk.databinding.FragmentLocationsMapBinding
import com.pk.feature.map_location.MapLocationDetails
import com.pk.shared.analytics.Analytics
import com.pk.shared.models.KwikTripLocation.Store
import com.pk.shared.sharedPreferences.Flags
import com.pk.shared.util.LocatorUtil

/**
 * Map tab of LocationsFragment: a marker for each store; a tapped marker fills the store card.
 */
class LocationsMapFragment : PapyrusPageFragment() {
    /**
     * binding is set in onViewCreated and cleared in onDestroyView; showStore does nothing while
     * it is null.
     */
    private var binding: FragmentLocationsMapBinding? = null
    private var map: GoogleMap? = null
    private var location: LatLng? = null
    private var stores: List<Store> = emptyList()
    /**
     * The store shown on the card. viewMoreInfo and openInMaps do nothing until a marker has been
     * tapped.
     */
    private var selected: Store? = null
    private var locationPermission = false
    /**
     * Receives the camera centre on reSearch; while it is unset, reSearch does nothing.
     */
    private var callback: ((LatLng) -> Unit)? = null
    private var permissionRequestListener: (() -> Unit)? = null

    override fun getLayoutRes(): Int = R.layout.fragment_locations_map

    fun setCallback(callback: (LatLng) -> Unit) { this.callback = callback }
    fun setPermissionRequestListener(listener: () -> Unit) { permissionRequestListener = listener }

    fun setLocation(latLng: LatLng) {
        location = latLng
        // Zooms to level 11. Before the map is ready only the field is set, and the map callback
        // applies it later.
        map?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 11f))
    }

    fun setStores(stores: List<Store>) {
        this.stores = stores
        map?.let { showMarkers(it) }
    }

    fun hasLocationPermission() {
        locationPermission = true
        // The flag also makes a map that arrives later enable the my-location layer.
        map?.isMyLocationEnabled = true
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        ButterKnife.bind(this, view)
        binding = FragmentLocationsMapBinding.bind(view).apply {
            mapView.onCreate(null)
            mapView.getMapAsync { googleMap ->
                map = googleMap
                location?.let { setLocation(it) }
                // Like the fragment, the map asks for the permission only while it was never asked.
                if (locationPermission) googleMap.isMyLocationEnabled = true
                else if (!Flags.requestedLocationPermissions) permissionRequestListener?.invoke()
                // showMarkers gives every marker a Store tag, which the cast relies on. Returning
                // false keeps the map's default marker behaviour of centring on the marker and
                // showing its title.
                googleMap.setOnMarkerClickListener { marker ->
                    showStore(marker.tag as Store)
                    false
                }
                showMarkers(googleMap)
            }
        }
    }

    private fun showMarkers(googleMap: GoogleMap) {
        // Clears first, so a new store list replaces the old markers instead of adding to them.
        googleMap.clear()
        stores.forEach { store ->
            googleMap.addMarker(MarkerOptions().position(LatLng(store.latitude, store.longitude)).title(store.name))?.tag = store
        }
    }

    private fun showStore(store: Store) = binding?.run {
        selected = store
        mapCard.isVisible = true
        locationName.text = store.name
        locationAddress.text = store.address.address1
        // Formats city, state and zip as "%s, %s %s"; for example "A", "B" and "12345" give "A, B
        // 12345".
        locationAddress2.text = String.format("%s, %s %s", store.address.city, store.address.state, store.address.zip)
        locationDistance.text = LocatorUtil.distanceFromMe(LatLng(store.latitude, store.longitude))
        deliveryButton.isVisible = store.hasDelivery
        carryoutButton.isVisible = store.hasCarryOut
        curbsideButton.isVisible = store.hasCurbside
        // The coming-soon button shows only when the store offers none of the three services.
        comingSoonButton.isVisible = !store.hasDelivery && !store.hasCarryOut && !store.hasCurbside
    }

    /** Search this area: the stores are reloaded around the map's centre. */
    fun reSearch() {
        // Does nothing before the map is ready. The target is the point at the centre of the
        // current camera view.
        map?.let { callback?.invoke(it.cameraPosition.target) }
    }

    fun viewMoreInfo() {
        val store = selected ?: return
        // The store id is sent to analytics as a string.
        Analytics.trackLocationsMoreInfo(store.id.toString())
        startActivity(Intent(requireContext(), MapLocationDetails::class.java).putExtra("location", store))
    }

    fun openInMaps() {
        // Nothing opens when no store is selected, because the elvis returns before the call is
        // made.
        LocationsAdapter.openInMaps(requireContext(), selected ?: return)
    }

    /**
     * The MapView's lifecycle calls are forwarded by hand. Start and resume go after super, while
     * pause and stop go before it.
     */
    override fun onStart() { super.onStart(); binding?.mapView?.onStart() }
    override fun onResume() { super.onResume(); binding?.mapView?.onResume() }
    override fun onPause() { binding?.mapView?.onPause(); super.onPause() }
    override fun onStop() { binding?.mapView?.onStop(); super.onStop() }
    override fun onLowMemory() { super.onLowMemory(); binding?.mapView?.onLowMemory() }

    override fun onDestroyView() {
        // Destroying the MapView and dropping binding and map means later setter calls only update
        // the fields.
        binding?.mapView?.onDestroy()
        binding = null
        map = null
        super.onDestroyView()
    }

    companion object {
        fun newInstance() = LocationsMapFragment()
    }
}
