/*
 * A text field with a floating hint, built on RelativeLayout: it inflates its own layout, binds
 * handlers with ButterKnife and applies styled attributes in init. When the field gains focus or
 * content, the hint and the required marker slide up and shrink by 8; when it loses focus while
 * empty, they move back. Losing focus runs isValid(true) and swaps the field background through
 * setShowError. Text changes can only clear an error that is already showing, never raise one.
 * isValid(Boolean) returns true here and can be overridden, and info-icon clicks go to the
 * Callback.
 */
package com.pk.shared.view.fields

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.ValueCallback
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred

import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.OnFocusChange
import butterknife.OnTextChanged

import com.synevo.util.PapyrusExecutor
import com.synevo.util.Res
import com.pk.R
import com.pk.shared.extension.AnimationExtension
import com.pk.shared.services.Validatable
import com.pk.shared.view.PKIEditText

@StabilityInferred(parameters = 0)
abstract class BaseEditTextWithHint(ctx: Context, attrs: AttributeSet?) : RelativeLayout(ctx, attrs), Validatable {

    @StabilityInferred(parameters = 0)
    abstract class Callback {
        /**
         * Called by onInfoClick; it does nothing unless a subclass overrides it.
         */
        open fun OnClickInfo() {}

        open fun showMinimumAgeAlert(error: String) {
        }

        fun showError(error: String?) {
        }
    }

    private var mInflater: LayoutInflater
    private var isRequired = false
    @JvmField
    var callback: Callback? = null
    private var showInfo = false
    private var textChangedListener: TextWatcher? = null


    val header: TextView by lazy { findViewById(R.id.header) }
    val edit_text_field: RelativeLayout by lazy { findViewById(R.id.edit_text_field) }
    val editText: PKIEditText by lazy { findViewById(R.id.edit_text) }
    val hint: TextView by lazy { findViewById(R.id.hint) }
    val hintRequired: TextView by lazy { findViewById(R.id.hint_required) }
    val rightIcon: ImageView by lazy { findViewById(R.id.right_icon) }
    val characterCount: TextView by lazy { findViewById(R.id.character_count) }
    val footer : TextView by lazy { findViewById(R.id.footer) }

    /**
     * focusChanged notifies every listener with editText as the view, before the hint moves and
     * before validation runs.
     */
    var focusChangeListeners: MutableList<View.OnFocusChangeListener> = ArrayList()

    private var shouldValidate = false

    /**
     * The hint.textSize setter takes sp, so the resting hint is 18sp and the raised hint is 18 - 8
     * = 10sp.
     */
    private var hintFontSize = 18

    /**
     * Holds the last value passed to setShowError; textChanged keeps it unless the field has
     * become valid.
     */
    private var showingError = false

    /**
     * The lazy view properties resolve only on first use, and init() inflates the layout here, so
     * they are all usable once construction ends.
     */
    init {
        mInflater = LayoutInflater.from(ctx)
        init(attrs, 0)
    }

    private fun getLayoutID(): Int {
        return R.layout.view_edit_text_with_hint
    }

    override fun isValid(showError: Boolean): Boolean {
        return true
    }

    /**
     * The raised offset is minus editText's pixel text size minus 2; with a 48px text size the
     * hint slides to -50. While the character count is visible, the hint only shrinks and stays at
     * Y 0.
     */
    private fun setHintDisplaced(displace: Boolean) {
        if (displace) {
            AnimationExtension.slideTo(hint, if (characterCount.visibility != View.VISIBLE) -(editText.textSize + 2).toInt() else 0)
            AnimationExtension.animateFontSize(hint, hintFontSize.toFloat(), (hintFontSize - 8).toFloat())

            AnimationExtension.slideTo(hintRequired, if (characterCount.visibility != View.VISIBLE) -(editText.textSize + 2).toInt() else 0)
            AnimationExtension.animateFontSize(hintRequired, hintFontSize.toFloat(), (hintFontSize - 8).toFloat())
        } else {
            AnimationExtension.slideTo(hint, 0)
            AnimationExtension.animateFontSize(hint, (hintFontSize - 8).toFloat(), hintFontSize.toFloat())

            AnimationExtension.slideTo(hintRequired, 0)
            AnimationExtension.animateFontSize(hintRequired, (hintFontSize - 8).toFloat(), hintFontSize.toFloat())
        }
    }

    fun isRequired(required: Boolean) {
        isRequired = required
        hintRequired.visibility = if (required) View.VISIBLE else View.GONE
    }

    override fun isValid(): Boolean {
        return isValid(true)
    }

    /**
     * The listener returns true for any action id, so every editor action is consumed; it replaces
     * any listener set earlier, such as the one from onNext.
     */
    fun onDone(onPress: (View) -> Unit) {
        editText.imeOptions = EditorInfo.IME_ACTION_DONE
        editText.setOnEditorActionListener { view: TextView, i: Int, keyEvent: KeyEvent? ->
            onPress.invoke(view)
            true
        }
    }

    fun isRequired(): Boolean {
        return isRequired
    }

    fun addOnFocusChangeListener(focusChangeListener: View.OnFocusChangeListener) {
        focusChangeListeners.add(focusChangeListener)
    }

    fun enableFingerprintIcon() {
        rightIcon.setImageResource(R.drawable.login_icon_android_fingerprint)

        val params = RelativeLayout.LayoutParams(Res.dpi(40), Res.dpi(40))
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        params.addRule(RelativeLayout.CENTER_VERTICAL)
        rightIcon.layoutParams = params

        rightIcon.visibility = View.VISIBLE
    }

    @OnFocusChange
    open fun focusChanged(hasFocus: Boolean) {
        focusChangeListeners.forEach {
            it.onFocusChange(editText, hasFocus)
        }

        if (hasFocus) {
            // An empty field on focus raises the hint; a field that already has content keeps the
            // hint where it is.
            if (TextUtils.isEmpty(editText.text)) {
                setHintDisplaced(true)
            }
        } else {
            if (editText.text.toString().isEmpty()) {
                setHintDisplaced(false)
            }

            // This is equivalent to (isRequired || getShouldValidate()) && !isValid(true):
            // required fields are always checked on blur, and optional fields only once validation
            // is switched on.
            if (isRequired && !isValid(true) || (!isRequired && getShouldValidate() && !isValid(true))) {
                setShowError(true)
            } else {
                setShowError(false)
            }
        }
    }

    fun getEditTextView(): EditText {
        return editText
    }

    fun getMInflater(): LayoutInflater {
        return mInflater
    }

    open fun getShouldValidate(): Boolean {
        return shouldValidate
    }

    fun getShowInfo(): Boolean {
        return showInfo
    }

    fun getShowingError(): Boolean {
        return showingError
    }

    open fun getText(): String? {
        return editText.text?.toString()
    }

    fun getTextChangedListener(): TextWatcher? {
        return textChangedListener
    }

    fun hideFingerprintIcon() {
        rightIcon.visibility = View.GONE
    }


    /**
     * Inflation must come before ButterKnife.bind so the bound views exist.
     */
    fun init(attrs: AttributeSet?, defStyle: Int) {

        mInflater.inflate(getLayoutID(), this, true)

        ButterKnife.bind(this, rootView)

        hint.textSize = hintFontSize.toFloat()

        attrs?.let {
            // Load attributes
            val a = context.obtainStyledAttributes(
                attrs, R.styleable.BaseEditTextWithHint, defStyle, 0
            )

            // The styled attributes are read by position, so each index must match the attribute
            // order declared in R.styleable.BaseEditTextWithHint.
            setHintText(a.getString(5), a.getBoolean(7, false))
            setHintColor(
                a.getColor(
                    6,
                    Res.color(R.color.charcole)
                )
            )


            // When several icon flags are set, the last one applied sets the image; only the info
            // flag sets showInfo.
            if (a.getBoolean(11, false)) {
                rightIcon.setImageResource(R.drawable.ic_info)
                rightIcon.visibility = View.VISIBLE
                showInfo = true
            }

            if (a.getBoolean(12, false)) {
                rightIcon.setImageResource(R.drawable.ic_show)
                rightIcon.visibility = View.VISIBLE
            }

            if (a.getBoolean(8, false)) {
                rightIcon.setImageResource(R.drawable.ic_arrow_down)
                rightIcon.visibility = View.VISIBLE
            }

            setHeader(a.getString(4), a.getBoolean(3, false))
            setFooter(a.getString(1), a.getBoolean(2, false))

            if (a.getBoolean(10, false)) {
                characterCount.visibility = View.VISIBLE
            }

            // A value of 0 means no limit. A positive value replaces the edit text's existing
            // filters with a single LengthFilter.
            val maxLength = a.getInteger(9, 0)
            if (maxLength != 0) {
                editText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
            }

            // getDimension returns pixels, so the size is applied in COMPLEX_UNIT_PX to avoid
            // scaling it a second time.
            val editTextSize = a.getDimension(14, 0F)
            if (editTextSize != 0F) {
                editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, editTextSize)
            }

            val typeface = a.getString(0)
            if (!TextUtils.isEmpty(typeface)) {
                editText.setFont(typeface)
            }


            // The TypedArray is recycled only after every value has been read.
            a.recycle()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Place the hint above the text when the field already has content
        hint.post {
            // Positions are set directly, with no animation, after the hint has been laid out. For
            // example, text set before attach with a 48px text size gives a hint at -50 and 10sp;
            // an empty field gives 0 and 18sp.
            var textSize = hintFontSize
            var translationY = 0
            if (!TextUtils.isEmpty(getText())) {
                textSize -= 8
                translationY = -(editText.textSize + 2).toInt()
            }

            hint.translationY = translationY.toFloat()
            hint.textSize = textSize.toFloat()
            hintRequired.translationY = translationY.toFloat()
            hintRequired.textSize = textSize.toFloat()
        }
    }


    @OnClick
    open fun onInfoClick() {
        callback?.OnClickInfo()
    }

    /**
     * currentView is the field that receives focus next. A null value leaves the IME action and
     * the listener unchanged. The listener returns requestFocus's result, so the action is
     * consumed only when focus actually moved.
     */
    fun onNext(currentView: BaseEditTextWithHint?) {
        currentView ?: return

        editText.imeOptions = EditorInfo.IME_ACTION_NEXT
        editText.setOnEditorActionListener { v: TextView, i: Int, keyEvent: KeyEvent? ->
            currentView.editText.requestFocus()
        }
    }

    fun onTextChanged(textChangedCallback: ValueCallback<String>) {
        // The previous watcher is removed first, so only one callback is ever registered through
        // this method. The callback receives the full text after each edit.
        editText.removeTextChangedListener(textChangedListener)
        textChangedListener = object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

            override fun afterTextChanged(editable: Editable) {
                textChangedCallback.onReceiveValue(editable.toString())
            }
        }
        editText.addTextChangedListener(textChangedListener)
    }

    fun setFooter(text: String?, visible: Boolean) {
        footer.visibility = if (visible) View.VISIBLE else View.GONE
        footer.text = text
    }

    fun setHeader(text: String?, visible: Boolean) {
        header.visibility = if (visible) View.VISIBLE else View.GONE
        header.text = text
    }

    fun setHintColor(hintColor: Int) {
        // A colour of 0 is treated as unset, so a fully transparent colour cannot be applied this
        // way.
        if (hintColor != 0)
            hint.setTextColor(hintColor)
    }

    fun setHintText(hintText: String?, hintRequired: Boolean) {
        // This also overwrites isRequired, so the most recent call to this method,
        // isRequired(Boolean) or setRequired wins.
        isRequired = hintRequired
        this@BaseEditTextWithHint.hintRequired.visibility = if (hintRequired) View.VISIBLE else View.GONE
        hint.text = hintText
    }

    fun setInfoOnClickListener(callback: Callback?) {
        this.callback = callback
    }

    fun setMInflater(mInflater: LayoutInflater) {
        this.mInflater = mInflater
    }

    fun setRequired(required: Boolean) {
        isRequired = required
    }

    open fun setShouldValidate(shouldValidate: Boolean) {
        this.shouldValidate = shouldValidate
    }

    fun setShowError(showError: Boolean) {
        // The flag updates at once, while the background is swapped later on the UI executor, so
        // getShowingError can report the new state before the drawable changes.
        showingError = showError
        PapyrusExecutor.ui {
            if (showError) {
                edit_text_field.background = resources.getDrawable(R.drawable.text_light_gray_error)
            } else {
                edit_text_field.background = resources.getDrawable(R.drawable.text_light_gray)
            }
        }
    }

    fun setShowInfo(showInfo: Boolean) {
        this.showInfo = showInfo
    }

    fun setShowingError(showingError: Boolean) {
        this.showingError = showingError
    }

    open fun setText(text: String?) {
        // Text is applied only when it is non-empty and the field is currently empty; otherwise
        // the call changes nothing. Unlike setHintDisplaced, the offset here does not depend on
        // the character count.
        if (text?.isNotEmpty() == true) {
            val hintOffset = -(editText.textSize + 2).toInt()

            if (TextUtils.isEmpty(editText.text)) {
                AnimationExtension.slideTo(hint, hintOffset)
                AnimationExtension.animateFontSize(hint, hintFontSize.toFloat(), (hintFontSize - 8).toFloat())

                AnimationExtension.slideTo(hintRequired, hintOffset)
                AnimationExtension.animateFontSize(hintRequired, hintFontSize.toFloat(), (hintFontSize - 8).toFloat())

                editText.setText(text)
            }
        }
    }


    fun setTextChangedListener(textChangedListener: TextWatcher?) {
        this.textChangedListener = textChangedListener
    }

    fun shouldValidate() {
        setShouldValidate(true)
    }

    /**
     * Non-empty text shrinks the hint immediately, without animation. Empty text leaves the hint
     * in place, because focusChanged handles lowering it.
     */
    @OnTextChanged
    fun textChanged(editable: Editable) {
        if (editable.isNotEmpty()) {
            hint.textSize = (hintFontSize - 8).toFloat()
            hintRequired.textSize = (hintFontSize - 8).toFloat()

            if (characterCount.visibility != View.VISIBLE) {
                hint.translationY = (-editText.textSize - 2)
                hintRequired.translationY = (-editText.textSize - 2)
            }
        }

        var showError = showingError
        // A showing error is cleared once isValid(true) passes, but an error is never raised here,
        // so a new error appears only on blur.
        if (showError && isValid(true)) showError = false

        setShowError(showError)
    }
}
