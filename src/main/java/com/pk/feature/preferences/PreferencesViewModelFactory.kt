/*
 * Supplies ViewModelProvider with a new PreferencesViewModel for any requested class, through an
 * unchecked cast.
 */
package com.pk.feature.preferences

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class PreferencesViewModelFactory : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>)
            = PreferencesViewModel() as T
}
