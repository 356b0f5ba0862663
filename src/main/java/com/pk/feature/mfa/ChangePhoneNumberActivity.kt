/*
 * Lets the user enter a new mobile number for multi-factor authentication and start its
 * verification. On creation it observes MFA settings, with a refresh, combined with the user
 * profile. From these it shows a loading dialog, a summary of the current number's verification
 * and MFA status, and a helper text. An error closes the screen once its dialog is confirmed or
 * cancelled. The button validates the form, asks MFARepository to change the number, and on
 * success opens CodeVerifyActivity with the new number. Back press reports a cancelled result.
 */
package com.pk.feature.mfa

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import butterknife.ButterKnife
import com.synevo.util.Res
import com.synevo.ui.toolbar.PapyrusToolbar
import com.synevo.ui.view.PapyrusTextView
import com.synevo.util.DialogCallbacks
import com.synevo.util.PapyrusTypefaceSpan
import com.pk.R
import com.pk.feature.main_screen.BaseActivity
import com.pk.shared.extension.formatPhoneNumber
import com.pk.shared.retrofit.apiHandling.APIHandler
import com.pk.shared.retrofit.apiHandling.hasError
import com.pk.shared.retrofit.apiHandling.isLoading
import com.pk.shared.retrofit.apiHandling.isSuccess
import com.pk.shared.util.SpannerUtil
import com.pk.shared.view.forms.Form
import com.pk.shared.view.forms.PhoneNumberEditText

class ChangePhoneNumberActivity : BaseActivity() {
    private val button: PapyrusTextView by lazy { findViewById(R.id.button_next) }
    private val copy: PapyrusTextView by lazy { findViewById(R.id.copy) }
    private val phone: PhoneNumberEditText by lazy { findViewById(R.id.phone) }

    /**
     * Held as a Lazy, so the provider is built on first access through .value in onCreate, after
     * the activity is set up.
     */
    var viewModel = lazy { ViewModelProvider(this, ChangePhoneNumberViewModelFactory())[ChangePhoneNumberViewModel::class.java] }

    /**
     * Holds the phone field so that validate and showErrorsAndDialog act on it.
     */
    val form = Form()

    override fun configureToolbar(toolbar: PapyrusToolbar) {
        super.configureToolbar(toolbar)
        toolbar.setTitle(Res.string(R.string.edit_mobile_phone_number))
    }

    override fun onBackPressed() {
        // Sets the cancelled result before the default back handling finishes the activity, so the
        // caller receives RESULT_CANCELED.
        setResult(Activity.RESULT_CANCELED)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ButterKnife.bind(this, setContent(R.layout.activity_change_phone_number))

        button.text = getString(R.string.send_verification_code)
        phone.customEndIconDrawable(null, null)
        form.add(phone)

        // get(true) refreshes MFA settings. In the pair, first is the MFA settings data and second
        // is the user data. The observed value may be null, hence the == true checks.
        viewModel.value.get(true).observe(
            this,
            Observer {
                if (it?.isLoading() == true) {
                    showLoading()
                }
                if (it?.isSuccess() == true) {
                    dismissLoading()

                    // Builds, for example, "Your current mobile number of <number> is verified and
                    // not being used for multi-factor authentication." The number, the status word
                    // and the MFA phrase are in bold.
                    copy.text =
                        SpannerUtil.Builder()
                            .appendSpan("Your current mobile number of ")
                            .appendSpan(
                                // Prefer the MFA phone number, fall back to the account's phone
                                if (it.first.data?.phoneNumber != null) it.first.data?.phoneNumber?.formatPhoneNumber() else it.second.data?.phone?.formatPhoneNumber(),
                                PapyrusTypefaceSpan(Res.string(R.string.font_roboto_bold))
                            )
                            .appendSpan(" is ")
                            .appendSpan(if (it.first.data?.phoneNumberConfirmed == true) "verified" else "not verified", PapyrusTypefaceSpan(Res.string(R.string.font_roboto_bold)))
                            .appendSpan(" and${if (it.first.data?.phoneMfaEnabled == true) "" else " not"} being used for")
                            .appendSpan(" multi-factor authentication", PapyrusTypefaceSpan(Res.string(R.string.font_roboto_bold)))
                            .appendSpan(".")
                            .build()

                    // Picks the MFA-specific helper text only when phone MFA is enabled.
                    phone.helper =
                        getString(if (it.first.data?.phoneMfaEnabled == true) R.string.change_phone_helper_text_mfa else R.string.change_phone_helper_text)
                } else if (it?.hasError() != null) {
                    dismissLoading()
                    showError(
                        it?.hasError(),
                        object : DialogCallbacks() {
                            // Both confirming and cancelling the error dialog close the screen,
                            // since there is no current-number data to show.
                            override fun onPositive() {
                                finish()
                            }

                            override fun onCancel() {
                                finish()
                            }
                        }
                    )
                }
            }
        )

        button.setOnClickListener {
            // Only a number that passes form validation triggers the request; otherwise nothing is
            // sent and no loading is shown.
            if (form.validate(true, true)) {
                showLoading()
                MFARepository.changePhoneNumber(
                    phone.number,
                    APIHandler {
                        onSuccess {
                            // Passes the entered number on to verification. This screen finishes
                            // only when verification returns RESULT_OK; any other result leaves
                            // the user here to try again.
                            startActivityForResult(CodeVerifyActivity.intent(this@ChangePhoneNumberActivity, phone.number)) { resultCode, data ->
                                if (resultCode == Activity.RESULT_OK) {
                                    finish()
                                }
                            }
                            // The loading dialog is dismissed right after verification is
                            // launched.
                            dismissLoading()
                        }
                        onFailure {
                            dismissLoading()
                            // Hands the API failure to the form, which shows it on its fields or
                            // in a dialog.
                            form.showErrorsAndDialog(it)
                        }
                    })
            }
        }
    }
}
