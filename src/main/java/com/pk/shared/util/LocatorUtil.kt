/*
 * Resolves the device position and derives display strings from it. Both distanceFromMe and
 * getUserCityState start from getLastKnownLocation. If permission is missing or the providers give
 * nothing, that method returns the fixed default coordinates instead of failing. Any distance or
 * reverse geocode is then computed from that default.
 */
package com.pk.shared.util

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import com.google.android.gms.maps.model.LatLng
import com.synevo.PapyrusApp
import com.synevo.util.PapyrusUtil
import java.io.IOException
import java.util.Locale

object LocatorUtil {

  fun getDefaultLocation() = LatLng(43.8387255, -91.4287767)

  fun distanceFromMe(latLng: LatLng): String {
    // distanceTo gives meters, and the factor turns them into miles shown with one decimal, e.g.
    // 1609.344 m becomes "1.0 mi".
    val currentLocation = getLastKnownLocation()
    return String.format(
        Locale.US,
        "%.1f mi",
        Location("").apply {
          latitude = currentLocation.latitude
          longitude = currentLocation.longitude
        }.distanceTo(Location("").apply {
          latitude = latLng.latitude
          longitude = latLng.longitude
        }) * 0.000621371192)
  }

  // Tries GPS first, then the network provider, and falls back to defaultLocation.
  fun getLastKnownLocation(): LatLng {
    // Lacking location permission raises a SecurityException here, which is swallowed so the
    // default below is used.
    try {
      val locationManager = PapyrusApp.get().getSystemService(Context.LOCATION_SERVICE) as LocationManager

      if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
        // A provider can be enabled yet have no cached fix; a null Location skips to the next
        // provider.
        createLatLng(locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER))?.let {
          return it
        }
      }

      if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
        createLatLng(locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER))?.let {
          return it
        }
      }
    } catch (_: SecurityException) {
    }
    return getDefaultLocation()
  }

  fun getUserCityState(): String {
    getLastKnownLocation() ?: return "unknown"

    val gcd = Geocoder(PapyrusApp.get().applicationContext, Locale.getDefault())
    try {
      val addresses = gcd.getFromLocation(getLastKnownLocation().latitude, getLastKnownLocation().longitude, 1)
      if (!PapyrusUtil.isEmpty(addresses)) {
        // Only the first reverse-geocoded match is used, formatted as locality and admin area
        // joined by a comma with no space.
        val address: Address = addresses!![0]
        return String.format("%s,%s", address.locality, address.adminArea)
      }

    } catch (_: IOException) {
    }
    return "unknown"
  }

  private fun createLatLng(location: Location?): LatLng? {
    location ?: return null
    return LatLng(location.latitude, location.longitude)
  }
}
