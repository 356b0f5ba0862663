/*
 * Modal that shows SMSOptInFragment for the phone number passed in the intent. When the fragment
 * asks for an update, the Preference from the intent is sent with status set to true while the
 * loading overlay shows. Both skip and opt-in simply close the modal.
 */
package com.pk.feature.smsOptIn

import android.os.Bundle
import com.pk.R
import com.pk.feature.preferences.Preference
import com.pk.shared.analytics.Analytics
import com.pk.shared.repository.PreferencesRepository

const val SMS_PREFERENCE = "SMS_PREFERENCE"

class SMSOptInActivity: PushOverActivity(), SMSOptinCallback {
    var smsPreference: Preference? = null

    override fun getLayoutID(): Int {
        return R.layout.activity_modal
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        smsPreference = intent?.extras?.getParcelable<Preference>(SMS_PREFERENCE)

        val phone = intent?.extras?.getString("phone")
        setContent(SMSOptInFragment(phone, true))
    }

    override fun onBackPressed() {
        // Covers toolbar navigation too, since PushOverActivity routes that tap through
        // onBackPressed.
        Analytics.trackSMSClose()
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()

        Analytics.screenName = "SMSOptInActivity"
    }

    override fun updateAPI(callback: () -> Unit) {
        showLoading()

        smsPreference?.let { preference ->
            PreferencesRepository.update(preference.copy(status = true)) {
                dismissLoading()
                // The callback runs only when the update returns no error; on an error the dialog
                // is shown and the callback is not called.
                it?.let {
                    showError(it)
                } ?: run {
                    callback()
                }
            }
        }
    }

    override fun smsSkip() {
        close()
    }

    override fun smsOptIn() {
        close()
    }

}
