/*
 * Shows a screen where the user enters a code sent to their phone and checks it through
 * MFARepository. Verify first validates the form and shows loading. On success it asks
 * UserRepository for the user, returns RESULT_OK and finishes. On failure it passes the error to
 * the form. Resend asks for a new code and clears the entry when that succeeds. A back press
 * returns RESULT_CANCELED, so the caller tells the two outcomes apart by result code.
 */
package com.pk.feature.mfa

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.synevo.util.Res

import com.synevo.ui.toolbar.PapyrusToolbar
import com.synevo.ui.view.PapyrusTextView
import com.synevo.util.PapyrusTypefaceSpan
import com.pk.R
import com.pk.feature.main_screen.BaseActivity
import com.pk.shared.extension.formatPhoneNumber
import com.pk.shared.repository.UserRepository
import com.pk.shared.retrofit.apiHandling.APIHandler
import com.pk.shared.retrofit.model.VerifyPhoneRequest
import com.pk.shared.util.SpannerUtil
import com.pk.shared.view.KTSecondaryButton
import com.pk.shared.view.forms.CodeEditText
import com.pk.shared.view.forms.Form

class CodeVerifyActivity : BaseActivity() {

    private val button: PapyrusTextView by lazy {
        findViewById(R.id.button_next)
    }

    private val copy: PapyrusTextView by lazy {
        findViewById(R.id.copy)
    }

    /**
     * Its number value becomes the VerifyPhoneRequest body, and it is the one field registered
     * with form.
     */
    internal val code: CodeEditText by lazy {
        findViewById(R.id.code)
    }

    private val resendButton: KTSecondaryButton by lazy {
        findViewById(R.id.resendButton)
    }

    val form = Form()

    companion object {
        // The phone extra is only shown in the prompt text and is never sent with the verify
        // request.
        fun intent(context: Context, phone: String): Intent {
            val intent = Intent(context, CodeVerifyActivity::class.java)
            intent.putExtra("phone", phone)
            return intent
        }
    }

    override fun configureToolbar(toolbar: PapyrusToolbar) {
        super.configureToolbar(toolbar)
        toolbar.setTitle(Res.string(R.string.verify_mobile_phone_number))
    }

    override fun onBackPressed() {
        // Set before super so the caller gets RESULT_CANCELED when the user leaves without
        // verifying.
        setResult(Activity.RESULT_CANCELED)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContent(R.layout.activity_code_verify)

        button.text = getString(R.string.verify_code)

        // If the phone extra is missing, the bold part is empty, and the text reads "We sent a
        // code to . Enter it below to verify your mobile number."
        copy.text = SpannerUtil.Builder()
            .appendSpan("We sent a code to ")
            .appendSpan(
                "${intent.getStringExtra("phone")?.formatPhoneNumber() ?: ""}",
                PapyrusTypefaceSpan(Res.string(R.string.font_roboto_bold))
            )
            .appendSpan(". Enter it below to verify your mobile number.")
            .build()

        // Registers code so that form.validate checks it on every verify tap.
        form.add(code)

        button.setOnClickListener {
            // A failed validation sends no request and never shows the loading indicator.
            if (form.validate(true, true)) {
                showLoading()
                MFARepository.verifyPhoneNumber(
                    VerifyPhoneRequest(code.number),
                    APIHandler {
                        onSuccess {
                            dismissLoading()
                            // Requests the user again with true, and the call is not awaited
                            // before the screen finishes.
                            UserRepository.get(true)
                            // The caller reads RESULT_OK as success; back press returns
                            // RESULT_CANCELED.
                            setResult(Activity.RESULT_OK)
                            finish()
                        }

                        onFailure {
                            dismissLoading()
                            form.showErrorsAndDialog(it)
                        }
                    }
                )
            }
        }

        resendButton.setOnClickListener {
            showLoading()

            MFARepository.resendCode(
                APIHandler {
                    onSuccess {
                        // Clears the previous entry so the user types the newly sent code.
                        code.setText(null)
                        dismissLoading()
                    }

                    onFailure {
                        dismissLoading()
                        // Resend errors go to showError rather than the form, because no field is
                        // tied to them.
                        showError(it)
                    }
                }
            )
        }
    }
}
