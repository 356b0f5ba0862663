/*
 * Shows the background-location permission request when the dialog's positive button is pressed,
 * using request code 2257, which differs from the 2256 code that LocationsFragment handles.
 */
package com.pk.feature.locations

import android.Manifest
import com.synevo.util.DialogCallbacks

class BackgroundLocationCallbacks(private val fragment: LocationsFragment) : DialogCallbacks() {

    override fun onPositive() {
        fragment.requestPermission(
            fragment,
            2257,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION
        )
    }
}
