/*
 * Builds LocationDetailsViewModel with its store, which the default no-argument factory cannot
 * pass to a constructor.
 */
package com.pk.feature.map_location

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.pk.shared.models.KwikTripLocation

class LocationDetailsViewModelFactory(private val store: KwikTripLocation.Store) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Returns a LocationDetailsViewModel whatever modelClass asks for, through an unchecked
        // cast.
        return LocationDetailsViewModel(store) as T
    }
}
