/*
 * Shows an SMS opt-in screen with the phone number formatted for display, an optional terms
 * header, and opt-in and skip buttons. The host activity must implement SMSOptinCallback. It is
 * captured in onAttach, cleared in onDetach, and receives every outcome. Opting in first hands a
 * block to updateAPI, and that block records analytics and shows the confirmation dialog.
 */
package com.pk.feature.smsOptIn

import android.content.Context
import android.os.Bundle
import android.view.View
import android.webkit.ValueCallback
import android.widget.TextView

import com.synevo.util.Res

import com.synevo.ui.toolbar.PapyrusToolbar
import com.synevo.ui.view.PapyrusTextView
import com.pk.R
import com.pk.shared.analytics.Analytics
import com.pk.shared.dialogs.AlertDialog
import com.pk.shared.genericFragments.BaseToolbarFragment
import com.pk.shared.services.Continuable
import com.pk.shared.services.Form
import com.pk.shared.services.Validatable
import com.pk.shared.sharedPreferences.Prefs

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.michaelrocks.libphonenumber.android.Phonenumber
import io.michaelrocks.libphonenumber.android.NumberParseException

import com.synevo.util.DialogCallbacks

class SMSOptInFragment() : BaseToolbarFragment(), Continuable, Validatable, Form<Boolean> {

    /**
     * Null when the host does not implement SMSOptinCallback. Every use goes through ?., so skip
     * then only records analytics and opt-in does nothing.
     */
    private var callback: SMSOptinCallback? = null

    var termsLabel: View? = null
    var phoneField: TextView? = null

    var optInButton: View? = null

    override fun getLayoutRes(): Int
        = R.layout.fragment_sms_opt_in

    override fun isValid(): Boolean
        = isValid(false)

    /**
     * onViewCreated reads these back under the keys "phone" and "showTerms".
     */
    constructor(phone: String?, showTerms: Boolean = true) : this() {
        arguments = Bundle().apply {
            putString("phone", phone)
            putBoolean("showTerms", showTerms)
        }
    }

    /**
     * Lifecycle handlers
     */

    override fun onAttach(context: Context) {
        super.onAttach(context)

        this.callback = context as? SMSOptinCallback
    }

    override fun onDetach() {
        super.onDetach()
        callback = null
    }

    override fun onResume() {
        super.onResume()
        Analytics.trackSMSOptInView()
    }

    override fun configureToolbar(mToolbar: PapyrusToolbar) {
    }

    override fun submit(callback: ValueCallback<Result<Boolean>>) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        termsLabel = view.findViewById(R.id.termsHeaderLabel)

        phoneField = view.findViewById<TextView>(R.id.label_phone)?.apply {
            // The number is parsed with US as the default region and shown in national format. If
            // parsing throws, the raw string is shown, and a missing phone argument leaves the
            // text null.
            text = arguments?.getString("phone")?.let { rawPhone ->
                PhoneNumberUtil.createInstance(view.context).run {
                    val phoneNumber = Phonenumber.PhoneNumber()
                    try {
                        this.parseAndKeepRawInput(rawPhone, "US", phoneNumber)
                        this.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.NATIONAL)
                    } catch (e: NumberParseException) {
                        rawPhone
                    }
                }
            }
        }

        termsLabel?.run {
            visibility = arguments?.run {
                // takeIf turns false into null, so false gives GONE and true gives VISIBLE. With
                // no arguments bundle at all, the elvis also gives GONE, even though the key
                // defaults to true.
                val showTerms: Boolean? = getBoolean("showTerms", true).takeIf { it }

                if (showTerms != null) View.VISIBLE else View.GONE
            } ?: View.GONE
        }

        optInButton = view.findViewById<View>(R.id.button_positive)?.apply {
            setOnClickListener { doContinue() }
        }

        view.findViewById<PapyrusTextView>(R.id.button_negative).apply {
            setOnClickListener {
                Analytics.trackSMSSkip()
                callback?.smsSkip()
            }
            // The label depends only on whether logInSessions equals exactly 40. Any other value
            // shows not_now.
            text = Res.string(if (Prefs.logInSessions == 40) R.string.No_Thanks else R.string.not_now)
        }

        // isValid() delegates to isValid(false), which returns true, so the button starts at full
        // opacity.
        setReadyToContinue(isValid())
    }

    /**
     * The opt-in event and the dialog run only if the host executes the block passed to updateAPI.
     */
    override fun doContinue() {
        callback?.updateAPI {
            Analytics.trackSMSOptIn()
            AlertDialog.Builder()
                .title(R.string.sms_optin_alert_title)
                .message(R.string.sms_optin_alert_message)
                .positive(R.string.sms_optin_alert_positive)
                .drawable(R.drawable.checksbig)
                .callbacks(object : DialogCallbacks() {
                    override fun onPositive() {
                        callback?.smsOptIn()
                    }

                    // Dismissing the dialog counts the same as confirming, because both paths call
                    // smsOptIn.
                    override fun onCancel() {
                        callback?.smsOptIn()
                    }
                })
                .layout(R.layout.dialog_alert_confirm)
                .show()
        }
    }

    override fun isValid(showError: Boolean): Boolean = true

    /**
     * This only changes opacity. The click listener stays active either way.
     */
    override fun setReadyToContinue(ready: Boolean) {
        optInButton?.run {
            alpha = if (ready) 1f else 0.2f
        }
    }
}
