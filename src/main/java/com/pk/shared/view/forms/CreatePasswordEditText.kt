/*
 * Builds a password entry with a confirm field, a checklist of four rules (at least 8 characters,
 * a lowercase letter, an uppercase letter, a digit) and a strength meter driven by the zxcvbn
 * estimator. Each change in the first field re-runs the rule checks, which recolor each rule's
 * checkmark as a side effect. It then re-runs the match check and the strength estimate. Changes
 * in the confirm field only re-check the match. isValid() recomputes the rules and the match on
 * every call instead of reading a stored flag, so calling it also refreshes the checkmarks.
 * validate delegates to the two fields, and errors are reported under the key "password".
 */
package com.pk.shared.view.forms

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.ButterKnife
import com.nulabinc.zxcvbn.Zxcvbn
import com.pk.R
import com.pk.shared.view.fields.HorizontalStepper

public class CreatePasswordEditText : LinearLayout, Form.FormInterface {
    private val createPassword: PasswordEditText by lazy {
        findViewById<PasswordEditText>(
                R.id.create_password)
    }

    private val verifyPassword: PasswordEditText by lazy {
        findViewById<PasswordEditText>(
                R.id.verify_password)
    }
    private val lengthRequirement: TextView by lazy {
        findViewById<TextView>(
                R.id.length_requirement)
    }
    private val lowercaseRequirement: TextView by lazy {
        findViewById<TextView>(
                R.id.lowercase_requirement)
    }
    private val uppercaseRequirement: TextView by lazy {
        findViewById<TextView>(
                R.id.uppercase_requirement)
    }
    private val numberRequirement: TextView by lazy {
        findViewById<TextView>(
                R.id.number_requirement)
    }
    private val strengthStepIndicator: HorizontalStepper by lazy {
        findViewById<HorizontalStepper>(
                R.id.strength_step_indicator)
    }
    private val strength: TextView by lazy {
        findViewById<TextView>(
                R.id.strength)
    }
    /**
     * One estimator per view, reused for every text change.
     */
    private val zxcvbn: Zxcvbn = Zxcvbn()

    var mInflater: LayoutInflater
    private var isValid: Boolean = false

    companion object {
        const val MIN_LENGTH: Int = 8
        /**
         * Progress value given to the stepper when the password is empty.
         */
        const val RESET: Int = -1
    }

    fun getPassword(): String {
        return createPassword.text ?: ""
    }


    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        mInflater = LayoutInflater.from(context)

        init()
    }

    fun init() {
        mInflater.inflate(R.layout.view_create_password_edittext, this, true)
        ButterKnife.bind(this, rootView)
        // In the layout editor preview no callbacks are attached, so the checklist and meter stay
        // static.
        if (!isInEditMode) {
            createPassword.setTextChangedCallback {
                validateCreatePassword()
                validateVerifyPassword()
                estimatePasswordStrength()
            }
            verifyPassword.setTextChangedCallback {
                validateVerifyPassword()
            }
            verifyPassword.setMatch(createPassword)
        }
    }

    fun estimatePasswordStrength() {
        if (passwordIsNotEmpty()) {
            // zxcvbn scores run from 0 to 4. Each score picks a label, and the stepper gets the
            // same number. For any other value the label keeps its previous text but is still
            // shown.
            val result = zxcvbn.measure(getPassword())
            val score = result.score
            when (score) {
                0 -> {
                    strengthStepIndicator.setProgress(score)
                    strength.setText(context.getString(R.string.password_strength_weak))
                }
                1 -> {
                    strengthStepIndicator.setProgress(score)
                    strength.setText(context.getString(R.string.password_strength_fair))
                }
                2 -> {
                    strengthStepIndicator.setProgress(score)
                    strength.setText(context.getString(R.string.password_strength_good))
                }
                3 -> {
                    strengthStepIndicator.setProgress(score)
                    strength.setText(context.getString(R.string.password_strength_strong))
                }
                4 -> {
                    strengthStepIndicator.setProgress(score)
                    strength.setText(context.getString(R.string.password_strength_very_strong))
                }
            }
            strength.setVisibility(View.VISIBLE)
        } else {
            // INVISIBLE hides the label but keeps its space, so the layout does not shift as the
            // field empties.
            strengthStepIndicator.setProgress(RESET)
            strength.setVisibility(View.INVISIBLE)
        }
    }

    fun validateCreatePassword(): Boolean {
        // The infix and evaluates every operand, unlike &&, so all four checkmarks update even
        // after an earlier rule fails. Example: "abcdefg1" passes length, lowercase and digit but
        // fails uppercase, so it returns false with only the uppercase mark gray.
        return passwordIsNotEmpty() and
                doesMeetMinimumLength() and
                doesContainLowerCaseLetters() and
                doesContainUpperCaseLetters() and
                doesContainNumbers()
    }

    fun validateVerifyPassword(): Boolean {
        return doesVerifyPasswordMatch()
    }

    fun passwordIsNotEmpty(): Boolean {
        return !TextUtils.isEmpty(getPassword())
    }

    fun doesMeetMinimumLength(): Boolean {
        // Length counts UTF-16 chars, so "Passw0rd" (8) passes and "Passw0r" (7) fails.
        val isValid: Boolean = getPassword().length >= MIN_LENGTH
        if (isValid) {
            lengthRequirement.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_green_checkmark, 0, 0, 0)
        } else {
            lengthRequirement.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_gray_checkmark, 0, 0, 0)
        }
        return isValid
    }

    fun doesVerifyPasswordMatch(): Boolean {
        return getPassword() == verifyPassword.text
    }

    fun doesContainLowerCaseLetters(): Boolean {
        // matches needs the whole string to match, so the surrounding .* lets the letter appear
        // anywhere. Only the ASCII letters a to z count.
        val isValid: Boolean = getPassword().matches(Regex(".*[a-z].*"))
        if (isValid) {
            lowercaseRequirement.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_green_checkmark, 0, 0, 0)
        } else {
            lowercaseRequirement.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_gray_checkmark, 0, 0, 0)
        }
        return isValid
    }

    fun doesContainUpperCaseLetters(): Boolean {
        val isValid: Boolean = getPassword().matches(Regex(".*[A-Z].*"))

        if (isValid) {
            uppercaseRequirement.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_green_checkmark, 0, 0, 0)
        } else {
            uppercaseRequirement.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_gray_checkmark, 0, 0, 0)
        }
        return isValid
    }

    fun doesContainNumbers(): Boolean {
        // One digit is enough. The + and the surrounding .* only let the pattern cover the whole
        // string.
        val isValid: Boolean = getPassword().matches(Regex(".*\\d+.*"));

        if (isValid) {
            numberRequirement.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_green_checkmark, 0, 0, 0)
        } else {
            numberRequirement.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_gray_checkmark, 0, 0, 0)
        }
        return isValid;
    }

    override fun onDone(listener: ((View) -> Unit)?) {
        verifyPassword.onDone(listener)
    }

    override fun onNext(next: Form.FormInterface) {
        verifyPassword.onNext(next)
    }

    override fun getEditText(): View {
        return createPassword.editText
    }

    override fun validate(showError: Boolean): Boolean {
        // The confirm field is validated only if the first field passes.
        return createPassword.validate(showError) && verifyPassword.validate(
                showError)
    }

    override fun isValid(): Boolean {
        // A fresh check each time. It reflects the current text and recolors the checklist, with
        // no dependence on an earlier validate call.
        return validateCreatePassword() && validateVerifyPassword()
    }

    override fun setValid(isValid: Boolean) {
        this.isValid = isValid
    }

    override fun setErrorMessage(error: String?) {
        createPassword.setError(error)
    }

    override fun clearErrorMessage() {
        createPassword.setError(null)
        verifyPassword.setError(null)
    }

    override fun getErrorKeys(): Array<String> {
        return arrayOf("password")
    }

    fun setText(text: String?) {
        createPassword.setText(text)
        verifyPassword.setText(text)
        // Called for its checkmark side effect. Its result is discarded.
        validateCreatePassword()
    }
}
