/*
 * Combines two email fields from the inflated layout into one form entry that reports a single
 * validity and the error key "email". Text changes in either field run validateVerifyEmail, which
 * only ever clears the confirm field's error and never sets one. Validity is cached and refreshed
 * only by validate, so isValid() returns the last validate result, or false before any call. Done
 * and next handling go to the confirm field, while the focus view and setErrorMessage use the
 * first field.
 */
package com.pk.shared.view.forms

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import butterknife.ButterKnife
import com.pk.R

public class CreateEmailEditText : LinearLayout, Form.FormInterface {
    /**
     * Resolved on first access, so it must not be read before init has inflated the layout.
     */
    private val createEmail: EmailEditText by lazy {
        findViewById<EmailEditText>(
                R.id.create_email)
    }

    private val verifyEmail: EmailEditText by lazy {
        findViewById<EmailEditText>(
                R.id.verify_email)
    }

    var mInflater: LayoutInflater
    private var isValid: Boolean = false

    /**
     * Inflation runs inside construction, so every lazy view is usable once the constructor
     * returns.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        mInflater = LayoutInflater.from(context)

        init()
    }

    fun init() {
        mInflater.inflate(R.layout.view_create_email_edittext, this, true)
        ButterKnife.bind(this, rootView)
        createEmail.setTextChangedCallback {
            validateVerifyEmail()
        }
        verifyEmail.setTextChangedCallback {
            validateVerifyEmail()
        }
        verifyEmail.setErrorMessageText("Please enter a valid email that matches")
        // The match link is made only at runtime, not in the layout editor preview.
        if (!isInEditMode) {
            verifyEmail.setMatch(createEmail)
        }
    }

    fun validateVerifyEmail() {
        if (!TextUtils.isEmpty(getEmail()) && doesVerifyEmailMatch()) {
            verifyEmail.setError(null)
        }
    }

    fun getEmail(): String {
        // A null text becomes "", so the empty check and the comparison never see null.
        return createEmail.getText() ?: ""
    }

    fun doesVerifyEmailMatch(): Boolean {
        return getEmail() == verifyEmail.getText()
    }

    override fun onDone(l: ((View) -> Unit)?) {
        verifyEmail.onDone(l)
    }

    override fun onNext(next: Form.FormInterface) {
        verifyEmail.onNext(next)
    }

    override fun getEditText(): View {
        return createEmail.editText
    }

    override fun isValid(): Boolean {
        return isValid
    }

    override fun validate(showError: Boolean): Boolean {
        // Because && short-circuits, a failing first field leaves the confirm field unvalidated.
        setValid(createEmail.validate(showError) && verifyEmail.validate(showError))
        return isValid()
    }

    override fun setValid(isValid: Boolean) {
        this.isValid = isValid
    }

    override fun setErrorMessage(error: String?) {
        createEmail.setError(error)
    }

    override fun clearErrorMessage() {
        createEmail.setError(null)
        verifyEmail.setError(null)
    }

    override fun getErrorKeys(): Array<String> {
        return arrayOf("email")
    }

    /**
     * Both fields get the same text, so any non-empty value clears the confirm error.
     */
    fun setText(text: String?) {
        createEmail.setText(text)
        verifyEmail.setText(text)
        validateVerifyEmail()
    }

    fun setCreateEmailHint(hintText: String?, isRequired: Boolean?) {
        createEmail.setHint(hintText)
        createEmail.setRequired(isRequired ?: false)
    }

    fun setVerifyEmailHint(hintText: String?, isRequired: Boolean?) {
        verifyEmail.setHint(hintText)
        verifyEmail.setRequired(isRequired ?: false)
        verifyEmail.setErrorMessageText("Please enter a valid email that matches")
    }

    fun setShowError(showError: Boolean) {
        createEmail.setError(if (showError) "" else null)
    }
}
