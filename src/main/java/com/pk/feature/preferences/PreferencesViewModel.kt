/*
 * Forwards preference updates to PreferencesRepository and exposes its preference list as
 * LiveData; updatePreference passes any repository error to its callback.
 */
package com.pk.feature.preferences

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.pk.shared.models.Error
import com.pk.shared.repository.PreferencesRepository
import com.pk.shared.retrofit.apiHandling.Data

class PreferencesViewModel : ViewModel() {
    fun updatePreference(preference: Preference, callback: (Error?) -> Unit) {
        PreferencesRepository.update(preference) {
            if (it != null) {
                callback(it)
                return@update
            }

            // On success the callback runs only when an enabled AGE_RESTRICTED preference was
            // saved and the current list holds a disabled EMAIL entry and an enabled
            // AGE_RESTRICTED entry; with no value yet the list is empty and nothing is called.
            if (preference.status && preference.type == PreferenceType.AGE_RESTRICTED) {
                val data = get().value?.data ?: arrayListOf()
                val emailPreference = data.firstOrNull { it.type == PreferenceType.EMAIL }
                if (emailPreference != null && emailPreference.status.not()) {
                    if (data.isNotEmpty()) {
                        if (data.firstOrNull { it.type == PreferenceType.AGE_RESTRICTED && it.status } != null) {
                            callback(null)
                        }
                    }
                }
            }
        }
    }

    fun get(refresh: Boolean = false): LiveData<Data<ArrayList<Preference>>> = PreferencesRepository.get(refresh)
}
