/*
 * Builds a base form field that inflates a subclass's layout holding a TextInputLayout and an
 * EditText, then manages hint, error, helper text, end icon and validation for them. Construction
 * reads the hint, helper, error and required flag from XML attributes and registers the class as
 * the text and focus listener of the inner EditText. Losing focus validates the field, gaining
 * focus clears its error, and the IME actions set by onDone and onNext chain fields together.
 * Through setMatch a field can be paired with another so that both must hold the same non-empty
 * text. The single end icon slot is shared by the match indicator, a custom icon, the password
 * toggle and a loading spinner.
 */
package com.pk.shared.view.forms

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.RelativeLayout

import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textfield.TextInputLayout.END_ICON_CUSTOM
import com.google.android.material.textfield.TextInputLayout.END_ICON_NONE
import com.google.android.material.textfield.TextInputLayout.END_ICON_PASSWORD_TOGGLE
import com.synevo.util.Res
import com.synevo.util.TypefaceLoader
import com.pk.R
import com.pk.shared.util.KeyboardUtils
import com.pk.shared.util.SpannerUtil

abstract class AbstractEditText<T : EditText> @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs), TextWatcher, Form.FormInterface, View.OnFocusChangeListener {

    /**
     * The layout inflated into this view must contain views with the ids text_input_layout and
     * text_input_edit_text, because the lazy lookups below expect both to exist.
     */
    abstract val layoutId: Int

    /**
     * Holds the outcome of the last validate or setValid call, and isValid reports it.
     */
    private var valid: Boolean = false

    var mInflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * The lookup is lazy, so it first runs when initialize touches it after inflating layoutId.
     */
    val textInputLayout: TextInputLayout by lazy { findViewById(R.id.text_input_layout) }

    var textChangedCallback: ((text: String) -> Unit)? = null

    /**
     * When set, validate compares this field's text with the text of this other field, and every
     * keystroke in either field triggers a silent revalidation.
     */
    private var match: AbstractEditText<T>? = null

    val inputEditText: T by lazy { findViewById(R.id.text_input_edit_text) }

    open val errorKey = "base"

    var savedHint: String? = null

    /**
     * At construction savedHint is still null, so the message starts as "Please enter a valid
     * value". setHint later rebuilds it from the hint, for example "Please enter a valid email"
     * for the hint "Email".
     */
    open var errorMessageText: String = "Please enter a valid ${savedHint?.lowercase() ?: "value"}"

    /**
     * Holds the custom end icon and its click action so dismissLoading can put them back after
     * showLoading has replaced the icon with a spinner.
     */
    var tempCustomDrawable: Drawable? = null
    var tempOnClick: (() -> Unit)? = null

    var isLoading: Boolean = false

    private fun initialize(attrs: AttributeSet?, defStyleAttr: Int) {
        mInflater.inflate(layoutId, this, true)
        // Only the attributes are read here; the view itself is built from layoutId above.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.BaseEditText, defStyleAttr, 0)

        // Typeface loading is skipped in the layout editor preview, where isInEditMode is true.
        if (!isInEditMode) {
            setTextInputEditTextTypeface("roboto/roboto_regular.ttf")
            setTextInputLayoutTypeface("roboto/roboto_regular.ttf")
        }
        setHint(ta.getString(R.styleable.BaseEditText_hint))
        helper = ta.getString(R.styleable.BaseEditText_helperText)
        error = ta.getString(R.styleable.BaseEditText_errorText)
        helper = ta.getString(R.styleable.BaseEditText_helperText)
        // isRequired is set after setHint, so its setter rebuilds the hint and adds the asterisk
        // when the field is required.
        isRequired = ta.getBoolean(R.styleable.BaseEditText_isRequired, false)
        ta.recycle()


        inputEditText.addTextChangedListener(this)
        inputEditText.onFocusChangeListener = this
        textInputLayout.endIconMode = END_ICON_NONE

        if (!isInEditMode) {
            // The enabled and disabled states get the same tint, so the icon colour does not
            // change with enablement.
            textInputLayout.endIconTintList = ColorStateList(
                arrayOf(
                    intArrayOf(-android.R.attr.state_enabled), // [disabled]
                    intArrayOf(android.R.attr.state_enabled) // [enabled]
                ), intArrayOf(
                    coil.network.b.x(R.color.nero), coil.network.b.x(R.color.nero)
                )
            )
        }
    }


    override fun getEditText(): View {
        return inputEditText
    }

    override fun onDone(action: ((v: View) -> Unit)?) {
        inputEditText.imeOptions = EditorInfo.IME_ACTION_DONE
        // When the user presses Done, clearing focus makes the inner EditText lose focus, and
        // onFocusChange then validates the field before the keyboard closes. Returning true
        // consumes the action.
        inputEditText.setOnEditorActionListener { v, _, _ ->
            clearFocus()
            KeyboardUtils.forceCloseKeyboard(inputEditText)
            action?.invoke(v)
            true
        }
    }

    fun customEndIconDrawable(drawable: Drawable? = null, onClick: (() -> Unit)? = null) {
        // A custom icon is installed only when both a drawable and a click action are given.
        // Otherwise each null argument clears its own part, and the stored pair is dropped so
        // dismissLoading will not restore it.
        if (drawable != null && onClick != null) {
            textInputLayout.endIconMode = END_ICON_CUSTOM
            textInputLayout.endIconDrawable = drawable
            textInputLayout.setEndIconOnClickListener {
                onClick.invoke()
            }
            tempCustomDrawable = textInputLayout.endIconDrawable
            tempOnClick = onClick
        } else {
            if (drawable == null) {
                textInputLayout.endIconMode = END_ICON_NONE
                textInputLayout.endIconDrawable = null
            }
            if (onClick == null) {
                textInputLayout.setEndIconOnClickListener(null)
            }
            tempCustomDrawable = null
            tempOnClick = null
        }
    }

    var isRequired: Boolean = false
        set(value) {
            field = value
            // The current hint may already carry the asterisk. setHint strips it and adds it back
            // only if the field is now required.
            setHint(textInputLayout.hint?.toString())
        }

    fun setHint(hint: String?) {
        // let runs even when hint is null, so a null hint also resets savedHint and clears the
        // layout's hint.
        hint?.replace("*", "").let {
            savedHint = it
            errorMessageText = "Please enter a valid ${savedHint?.lowercase() ?: "value"}"
            if (it != null) {
                if (isRequired) {
                    // For "Email" the hint becomes "Email" in charcole followed by a red "*".
                    // TopRelativeSizeSpan(.75f) covers only the asterisk, at range 5 to 6.
                    textInputLayout.hint = SpannerUtil.Builder().appendSpan(
                        it, ForegroundColorSpan(context.resources.getColor(R.color.charcole))
                    ).appendSpan(
                        "*", ForegroundColorSpan(
                            context.resources.getColor(R.color.red)
                        )
                    ).setSpan(TopRelativeSizeSpan(.75f), it.length, it.length + 1).build()
                } else {
                    textInputLayout.hint = SpannerUtil.Builder().appendSpan(
                        it.replace("*", ""), ForegroundColorSpan(
                            context.resources.getColor(R.color.charcole)
                        )
                    ).build()
                }
            } else {
                textInputLayout.hint = null
            }
        }
    }

    var error: CharSequence? = null
        set(value) {
            field = value
            // A null value turns error display off completely. Any non-null value, even an empty
            // one, turns it on.
            textInputLayout.isErrorEnabled = value != null
            textInputLayout.error = value
            if (!isInEditMode) {
                if (value?.toString() != null && value?.toString()
                        ?.isNotEmpty() == true
                ) {
                    // setHint overwrites errorMessageText, so the current message is saved and
                    // restored around the hint rebuild, which keeps a custom message from being
                    // lost.
                    val message = errorMessageText
                    setHint(savedHint)
                    errorMessageText = message
                }
                // The bottom padding argument is 14 when neither error nor helper text is present
                // and 8 otherwise. This setter and the helper setter both compute it this way.
                setPadding(
                    paddingLeft,
                    paddingTop,
                    paddingRight,
                    coil.network.b.E(if (error == null && helper == null) 14 else 8)
                )
            }
        }

    var helper: CharSequence? = null
        set(value) {
            field = value
            textInputLayout.isHelperTextEnabled = value != null
            textInputLayout.helperText = value
            if (!isInEditMode) {
                setPadding(
                    paddingLeft,
                    paddingTop,
                    paddingRight,
                    coil.network.b.E(if (error == null && helper == null) 14 else 8)
                )
            }
        }

    /**
     * initialize runs before valid is set, so an empty field starts out valid until validate is
     * called. It follows the properties above, whose initializers would otherwise reset the
     * required flag, error and helper that it reads from the layout.
     */
    init {
        initialize(attrs, 0)
        valid = true
    }

    /**
     * Returns a single key. Subclasses choose it by overriding errorKey.
     */
    override fun getErrorKeys(): Array<String> = arrayOf(errorKey)

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun clearErrorMessage() {
        error = null
    }

    override fun clearFocus() {
        inputEditText.clearFocus()
    }

    open fun dismissLoading() {
        isLoading = false
        textInputLayout.endIconMode = END_ICON_NONE
        // Restores the custom icon saved by customEndIconDrawable. If nothing is stored, the end
        // icon stays empty.
        if (tempCustomDrawable != null || tempOnClick != null)
            customEndIconDrawable(tempCustomDrawable!!, tempOnClick!!)
    }

    open fun getText(): String? {
        return inputEditText.text?.toString()
    }

    override fun isValid(): Boolean = valid

    /**
     * On leaving the field it switches back to the regular typeface and validates. On entering it
     * clears any error and uses the medium typeface while the user is typing.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            setTextInputEditTextTypeface("roboto/roboto_regular.ttf")
            validate()
        } else {
            clearErrorMessage()
            setTextInputEditTextTypeface("roboto/roboto_medium.ttf")
        }
    }

    override fun onNext(next: Form.FormInterface) {
        inputEditText.imeOptions = EditorInfo.IME_ACTION_NEXT
        // The next field's requestFocus result becomes the handled flag of the IME action.
        inputEditText.setOnEditorActionListener { _, _, _ ->
            next.getEditText().requestFocus()
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Only matched fields revalidate on every keystroke, and they do so without showing an
        // error. Required-only fields wait until focus leaves.
        if (match != null) validate(false)
        textChangedCallback?.invoke(s.toString())
    }

    override fun setErrorMessage(message: String?) {
        message?.let { error = it }
    }

    /**
     * With a partner field this adds a watcher to the partner, so typing in either field
     * revalidates this one. With null the end icon becomes the password visibility toggle.
     */
    fun setMatch(match: AbstractEditText<T>?) {
        this.match = match
        if (this.match != null) {
            textInputLayout.endIconMode = END_ICON_CUSTOM
            match?.inputEditText?.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    validate(false)
                }
            })
            // The starting icon is chosen from an immediate silent validation against the
            // partner's current text.
            textInputLayout.endIconDrawable = Res.drawable(
                if (validate(false)) {
                    R.drawable.ic_form_check
                } else {
                    R.drawable.ic_form_check_green
                }
            )
        } else {
            textInputLayout.endIconMode = END_ICON_PASSWORD_TOGGLE
            textInputLayout.endIconDrawable = coil.network.b.F(R.drawable.form_privacy_toggle)
        }
    }

    /**
     * Does the same pairing as setMatch but leaves the end icon mode and drawable unchanged.
     */
    fun setMatchWithNoIcon(match: AbstractEditText<T>?) {
        this.match = match
        if (this.match != null) {
            match?.inputEditText?.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    validate(false)
                }
            })
        }
    }

    open fun setText(text: String?) {
        // Null is shown as empty text. Validation then runs only for a non-null value, so passing
        // null clears the field without flagging it.
        inputEditText.setText(text ?: "")
        if (text != null) validate()
    }

    fun setTextInputEditTextTypeface(path: String) {
        inputEditText.typeface = TypefaceLoader.getTypeface(path, context)
    }

    fun setTextInputLayoutTypeface(path: String) {
        textInputLayout.typeface = TypefaceLoader.getTypeface(path, context)
    }

    override fun setValid(isValid: Boolean) {
        valid = isValid
    }

    open fun showLoading() {
        isLoading = true
        // The spinner replaces the end icon but leaves tempCustomDrawable and tempOnClick as they
        // are, so dismissLoading can restore them.
        val circularProgressDrawable = CircularProgressDrawable(context)
        circularProgressDrawable.setStyle(CircularProgressDrawable.DEFAULT)
        if (!isInEditMode) circularProgressDrawable.setColorSchemeColors(coil.network.b.x(R.color.red))
        textInputLayout.endIconMode = END_ICON_CUSTOM
        textInputLayout.endIconDrawable = circularProgressDrawable

        circularProgressDrawable.start()
    }

    override fun validate(showError: Boolean): Boolean {
        if (match != null) {
            // The field is valid only if both texts are equal and the partner's text is non-empty.
            // For example "abc" and "abc" pass, but "" and "" fail.
            setValid(match?.getText() == getText() && (match?.getText()?.length ?: 0) > 0)
            if (!isInEditMode) {
                // A mismatch returns early with a light gray tint, so the required check below is
                // skipped. In the layout editor the match result falls through to the required
                // check and is overwritten by it.
                if (!isValid()) {
                    textInputLayout.endIconTintList = ColorStateList(
                        arrayOf(
                            intArrayOf(-android.R.attr.state_enabled), // [disabled]
                            intArrayOf(android.R.attr.state_enabled) // [enabled]
                        ), intArrayOf(
                            coil.network.b.x(R.color.light_gray), coil.network.b.x(R.color.light_gray)
                        )
                    )
                    setValid(false)
                    if (showError) error = errorMessageText
                    return isValid()
                } else {
                    // A match gets a pale green tint and then still goes through the required
                    // check, which can mark the field invalid.
                    textInputLayout.endIconTintList = ColorStateList(
                        arrayOf(
                            intArrayOf(-android.R.attr.state_enabled), // [disabled]
                            intArrayOf(android.R.attr.state_enabled) // [enabled]
                        ), intArrayOf(
                            coil.network.b.x(R.color.pale_green), coil.network.b.x(R.color.pale_green)
                        )
                    )
                }
            }
        }

        // Text made only of whitespace counts as blank. An error is shown only when showError is
        // true, but any valid outcome always clears the error.
        if (isRequired) {
            if (inputEditText.text.isNullOrBlank()) {
                setValid(false)
                if (showError) error = errorMessageText
            } else {
                setValid(true)
                error = null
            }
        } else {
            setValid(true)
            error = null
        }
        return isValid()
    }
}
