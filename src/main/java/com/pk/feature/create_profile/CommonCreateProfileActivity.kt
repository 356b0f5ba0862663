/*
 * Runs profile creation as two steps: a profile form fragment, then an SMS opt-in fragment, then
 * the registration call. doContinue submits the form and stores the returned request. The SMS step
 * answers through smsOptIn or smsSkip, and both call registerUser. On success, onUserRegistered
 * sets the AppsFlyer customer ID, fires the overridable tracking hook and may save the SMS
 * preference; then the activity waits for user data before opening MainActivity. registerRequest
 * and smsOptIn carry state across these steps.
 */
package com.pk.feature.create_profile

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.widget.ImageView

import androidx.annotation.CallSuper
import androidx.lifecycle.Observer

import com.synevo.iface.IBackHandler
import com.synevo.ui.activity.PapyrusActivity
import com.synevo.ui.toolbar.PapyrusToolbar
import com.synevo.util.Res
import com.pk.CommonApp
import com.pk.R
import com.pk.feature.authentication.CreateAccountActivity
import com.pk.feature.create_account.CreateProfileFragment
import com.pk.feature.main_screen.BaseActivity
import com.pk.feature.mainScreenWith4Tabs.MainActivity
import com.pk.feature.preferences.Preference
import com.pk.feature.preferences.PreferenceType
import com.pk.feature.smsOptIn.SMSOptInFragment
import com.pk.feature.smsOptIn.SMSOptinCallback
import com.pk.shared.analytics.Analytics
import com.pk.shared.extension.observeOnce
import com.pk.shared.models.RegisterModelRequest
import com.pk.shared.models.RegisterModelResponse
import com.pk.shared.repository.LoyaltyCardsRepository
import com.pk.shared.repository.PreferencesRepository
import com.pk.shared.repository.UserRepository
import com.pk.shared.retrofit.apiHandling.APIHandler
import com.pk.shared.retrofit.apiHandling.Status
import com.pk.shared.retrofit.apiHandling.isLoading
import com.pk.shared.sharedPreferences.Prefs

abstract class CommonCreateProfileActivity : BaseActivity(), IBackHandler, SMSOptinCallback {

    /**
     * Kept as a field so that back navigation and validation failures return to the same form
     * instance.
     */
    lateinit var createProfileFragment: CreateProfileFragment
    /**
     * Set by updateAPI or the opt-in callback, and read only in onUserRegistered to decide whether
     * to save the SMS preference.
     */
    var smsOptIn = false
    lateinit var smsOptInFragment: SMSOptInFragment
    /**
     * Read from Prefs when the activity is constructed; onCreate copies it into registerRequest.
     */
    var cardNumber: String? = Prefs.registrationCardNumber
    var registerRequest = RegisterModelRequest()

    override fun updateAPI(callback: () -> Unit) {
        smsOptIn = true
        callback()
    }

    override fun configureToolbar(mToolbar: PapyrusToolbar) {
        super.configureToolbar(mToolbar)

        mToolbar.apply {
            setTitle(Res.string(R.string.create_account_step_2_heading))
            titleView?.gravity = Gravity.CENTER
            titleView?.textSize = 22f
            titleView?.setFont(Res.string(R.string.font_roboto_semibold))
            titleView?.setPadding(Res.dpi(-32), 0, 0, 0)
            titleView?.setTextColor(Res.color(R.color.cadet_blue))

            setNavigation(R.drawable.ic_back) { onBackPressed() }
            setToolbarBackground(Color.WHITE)

            findViewById<ImageView>(R.id.toolbar_navigation)?.setColorFilter(
                Res.color(R.color.mid_grey)
            )
        }
    }

    fun doContinue() {
        (mCurrentFragment as? CreateProfileFragment)?.submit {
            // On failure nothing happens here and the form stays shown. On success the form's
            // request replaces the field that registerUser later sends.
            if (it.isSuccess) {

                /* Get RegisterModelRequest */
                registerRequest = it.getOrThrow()

                /* Display SMS Optin Fragment */
                smsOptInFragment = SMSOptInFragment(
                    phone = registerRequest.phone
                )
                setContent(smsOptInFragment)
            }
        }
    }

    override fun getLayoutID() = R.layout.activity_create_profile

    override fun handleBackPress(): Boolean {
        // The SMS step is checked first, so the logout path is reached only from the form step.
        // Returning false lets the default back handling run.
        return when {
            mCurrentFragment is SMSOptInFragment -> {
                Analytics.trackSMSClose()
                /* Revert back to Create Profile fragment */
                setContent(createProfileFragment)
                true
            }

            intent.getBooleanExtra(CreateAccountActivity.EXTRA_BACK_TO_LOGIN, false) -> {
                CommonApp.logout()
                finish()
                true
            }

            else -> false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before the fragment is created so that the form's request already carries the
        // stored card number.
        registerRequest.cardNumber = cardNumber

        createProfileFragment = CreateProfileFragment(request = registerRequest)
        setContent(createProfileFragment)
    }

    override fun onResume() {
        super.onResume()
        Analytics.trackRegisterProfile()
    }

    @CallSuper
    @Suppress("UNUSED_PARAMETER")
    open fun trackEventUserRegistered(registerRequest: RegisterModelRequest) {
    }

    @CallSuper
    open fun onUserRegistered(registerRequest: RegisterModelRequest) {

        // Tracking waits for this lookup to settle. On success the first card's number becomes the
        // AppsFlyer customer user ID before the hook fires; a failed lookup still triggers
        // tracking, just without the ID.
        LoyaltyCardsRepository.get().observeOnce(Observer { response ->

            if (response.responseType == Status.SUCCESSFUL) {
                response.data?.firstOrNull()?.let { loyaltyCard ->
                    loyaltyCard.cardNumber.let {
                        AppsFlyer.setCustomerUserId(customerUserId = it)
                    }
                }
            }

            if (!response.isLoading()) {
                trackEventUserRegistered(registerRequest)
            }
        })

        // Update SMS Preference if Opted in
        if (smsOptIn) {
            // The result is dropped by the empty callback, so the flow goes on whether or not the
            // preference saves.
            PreferencesRepository.update(
                Preference(
                    id = 1,
                    status = true,
                    type = PreferenceType.SMS
                )
            ) { }
        }
    }

    fun registerUser() {

        showLoading()

        UserRepository.registerUser(registerRequest, APIHandler<RegisterModelResponse> {

            onSuccess {

                onUserRegistered(registerRequest)

                UserRepository.get().observeOnce(Observer { dataResponse ->

                    when (dataResponse.responseType) {

                        Status.LOADING -> {}
                        else -> {
                            dismissLoading()
                            PapyrusActivity.start(MainActivity::class.java, null, true)
                        }
                    }
                })
            }

            onFailure { error ->
                dismissLoading()
                /* Display validation errors */
                error.validationErrors?.let {
                    // Non-empty validation errors send the user back to the form. The alert is
                    // shown in every failure case.
                    if (it.isNotEmpty()) setContent(createProfileFragment)
                }
                /* Display error alert */
                showError(error)
            }
        })
    }

    override fun smsOptIn() {
        smsOptIn = true
        registerUser()
    }

    /**
     * Skipping registers with smsOptIn left as it was, so the SMS preference is saved only if
     * updateAPI set the flag earlier.
     */
    override fun smsSkip() = registerUser()
}
