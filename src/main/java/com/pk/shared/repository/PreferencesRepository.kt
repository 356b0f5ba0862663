/*
 * Loads and updates the user's preference list through the common Retrofit service and publishes
 * each result in the repository's shared data holder. An update sets the holder to LOADING, then
 * restores the snapshot taken before the request: on success it first patches in the changed
 * preference's status, and on failure it restores the snapshot unchanged. Separately, on certain
 * login-session counts it fetches the preferences and opens the SMS opt-in screen when SMS is
 * disabled.
 */
package com.pk.shared.repository

import android.os.Bundle
import com.synevo.ui.activity.PapyrusActivity
import com.pk.feature.preferences.Preference
import com.pk.feature.preferences.PreferenceType
import com.pk.feature.smsOptIn.SMSOptInActivity
import com.pk.shared.extension.observeOnce
import com.pk.shared.models.Error
import com.pk.shared.retrofit.RetrofitSetupInitializer
import com.pk.shared.retrofit.apiHandling.APIHandler
import com.pk.shared.retrofit.apiHandling.Data
import com.pk.shared.retrofit.apiHandling.Status
import com.pk.shared.sharedPreferences.Prefs
import java.util.ArrayList

object PreferencesRepository : BaseRepository<ArrayList<Preference>>() {
    override fun getApi() {
        RetrofitSetupInitializer.common().preferences().enqueue(handler)
    }

    fun update(model: Preference, callback: (Error?) -> Unit) {
        // Shallow copy of the current data, restored once the request finishes
        val previous = this.data.value?.copy()

        // Observers see LOADING while the request runs. If the holder had no value beforehand,
        // previous is null and neither branch restores anything, so the holder stays LOADING.
        this.data.value = Data(Status.LOADING)

        RetrofitSetupInitializer.common().updatePreferences(model).enqueue(
            APIHandler(configure = {
                onSuccess {
                    // Preferences are matched by id, and a missing match republishes the snapshot
                    // as it was.
                    previous?.let { data ->
                        data.data?.let { list ->
                            list.find { it.id == model.id }?.status = model.status
                        }

                        this@PreferencesRepository.data.value = data
                    }

                    // A null error signals success and is passed even when no snapshot existed.
                    callback.invoke(null)
                }

                onFailure { error ->
                    previous?.let { this@PreferencesRepository.data.value = it }

                    callback.invoke(error)
                }


            })
        )
    }

    fun triggerSMSOptInModal() {
        // Show the SMS opt-in modal on the 20th and 40th login session when the SMS preference is disabled
        if (showSMSOOptInModal()) {
            get().observeOnce { res ->
                if (res.responseType == Status.SUCCESSFUL) {
                    // Only the first SMS-type entry is checked. A failed response or a list with
                    // no SMS entry opens nothing.
                    res.data?.firstOrNull { it.type == PreferenceType.SMS }?.let { smsPreference ->
                        if (!smsPreference.status) {
                            PapyrusActivity.start(SMSOptInActivity::class.java,
                                                  Bundle().apply {
                                                      putParcelable("SMS_PREFERENCE", smsPreference)
                                                      // The preference's text is passed under the phone
                                                      // key.
                                                      putString("phone", smsPreference.text)
                                                  },
                                                  false)
                        }
                    }
                }
            }
        }
    }

    private fun showSMSOOptInModal(): Boolean {
        // Only exactly 20 or 40 qualify, so a count of 21 returns false.
        return Prefs.logInSessions == 20 || Prefs.logInSessions == 40
    }
}
