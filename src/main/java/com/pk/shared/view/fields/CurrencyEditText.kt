/*
 * Turns a numeric field into a currency amount that is entered from the cents up. On each change
 * it strips separators and symbols, reads the remaining digits as cents, and rewrites the text
 * through CurrencyFormatterUtil. The cursor is kept at the end, so typed digits always shift the
 * amount left. Gaining focus and each new amount are reported to an optional
 * PKICurrencyChangeListener, and getCleanNumber parses the formatted text back into a number.
 */
package com.pk.shared.view.fields

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import com.pk.shared.extension.hide
import com.pk.shared.util.CurrencyFormatterUtil
import com.pk.shared.util.KeyboardUtils
import com.pk.shared.view.PKIEditText

class CurrencyEditText : BaseEditTextWithHint {


    var changeListener: PKICurrencyChangeListener? = null

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        init()
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) :
            super(context, attributeSet) {
        init()
    }

    private fun init() {
        editText.inputType = InputType.TYPE_CLASS_NUMBER
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun afterTextChanged(editable: Editable) {
                // The watcher detaches itself while it rewrites the text, otherwise setText would
                // re-enter afterTextChanged; it is attached again after the cursor is placed.
                editText.removeTextChangedListener(this)
                editable.clearSpans()
                val string = editable.toString()
                // Strips dollar signs, commas, dots, spaces and non-breaking spaces and treats
                // what is left as cents, so remaining digits "1234" become 1234 / 100 = 12.34.
                var number = string.replace("[$,. ]".toRegex(), "").replace("\u00A0", "")
                // Text that is cleared completely becomes zero, which formats as a zero amount.
                if (number == "") {
                    number = "0.00"
                }
                val formatted = CurrencyFormatterUtil.format(number.toDouble() / 100)

                editText.setText(formatted)
                // The cursor goes to the end of the formatted text.
                editText.text?.length?.let { editText.setSelection(it) }
                editText.addTextChangedListener(this)

                // The listener receives the same cents-divided value that was just formatted.
                changeListener?.onAmountChanged(number.toDouble() / 100)
            }
        })

        editText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // An empty field gets a "0", which the watcher above turns into a formatted zero
                // amount.
                if (TextUtils.isEmpty(editText.text)) {
                    editText.setText("0")
                }
                changeListener?.onClick()
            }
        }

        // Returns true for every action, so the event counts as handled whether or not it was
        // Enter or Done.
        editText.setOnEditorActionListener { v, actionId, event ->
            if (event?.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                KeyboardUtils.forceCloseKeyboard(editText)
                editText.clearFocus()
            }
            true
        }
        editText.imeOptions = EditorInfo.IME_ACTION_DONE
        // Keeps the cursor at the end, which the watcher's append-at-the-end handling depends on.
        editText.addOnSelectionChangedListener(object :
            PKIEditText.onSelectionChangedListener {
            override fun onSelectionChanged(selStart: Int, selEnd: Int) {
                editText.text?.length?.let { editText.setSelection(it) }
            }
        })
        editText.setMargin(0, 0, 0, 0)
        this.rightIcon.hide()
        editText.textAlignment = TEXT_ALIGNMENT_TEXT_END
    }

    override fun clearFocus() {
        super.clearFocus()
        editText.clearFocus()
    }

    override fun isValid(showError: Boolean): Boolean {
        // Only checks that the text is non-empty, so a formatted zero amount passes.
        val valid = !TextUtils.isEmpty(editText.text)
        setShowError(showError && !valid)
        return valid
    }

    fun getNumber() = editText.text.toString()
    /**
     * Falls back to 0.0 whenever CurrencyFormatterUtil.parse throws.
     */
    fun getCleanNumber() = try {
        CurrencyFormatterUtil.parse(getNumber())
    } catch (e: Exception) {
        0.0
    }

    fun setListener(changeListener: PKICurrencyChangeListener) {
        this.changeListener = changeListener
    }

    interface PKICurrencyChangeListener {
        fun onClick()
        fun onAmountChanged(amount: Double)
    }

}
