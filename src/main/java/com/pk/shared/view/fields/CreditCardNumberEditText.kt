/*
 * Formats a card-number field into groups of four digits separated by spaces as the user types.
 * The text watcher strips everything but digits, regroups them and writes the result back. Writing
 * the text back fires the watcher again, and a flag makes that nested pass do nothing. Input is
 * capped at 19 characters, which is sixteen digits plus three spaces, and getNumber and isValid
 * read the digits back out.
 */
package com.pk.shared.view.fields

import android.content.Context
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import com.pk.shared.view.PKIEditText

class CreditCardNumberEditText(context: Context, attr: AttributeSet?) :
    BaseEditTextWithHint(context, attr) {

    constructor(context: Context, attr: AttributeSet?, defStyle: Int) : this(context, attr)

    companion object {
        private const val TARGET_LENGTH = 19
    }

    private val mLastInput = ""

    /**
     * Only these three overrides run and none of them calls the superclass, so the parent
     * watcher's own phone-number formatting is never applied.
     */
    private val customWatcher = object : PhoneNumberFormattingTextWatcher() {
        // Set just before each regrouping setText, so the afterTextChanged call that setText
        // triggers only clears it instead of regrouping a second time.
        private var editedFlag = false
        private var backspacingFlag = false
        private var cursorComplement = 0
        override fun afterTextChanged(editable: Editable) {
            val string = editable.toString()
            // A ten-character value containing a dash is rewritten without dashes; the grouping
            // below still works on the string read before that rewrite.
            if (string.length == 10 && string.contains("-")) {
                editText.setText(string.replace("-", ""))
            }
            val digits = string.replace("[^\\d]".toRegex(), "")
            if (!editedFlag) {
                // The longest matching branch wins and the last group takes whatever digits
                // remain, so nine digits "123456789" go through the eight-digit branch and become
                // "1234 5678 9".
                if (digits.length >= 12 && !backspacingFlag) {
                    editedFlag = true
                    var ans = digits.substring(0, 4)
                    ans += " " + digits.substring(4, 8)
                    ans += " " + digits.substring(8, 12)
                    ans += " " + digits.substring(12)
                    editText.setText(ans)
                    // Puts the cursor back the same distance from the end as before the edit,
                    // using the count saved in beforeTextChanged.
                    editText.setSelection((editText.text?.length ?: 0) - cursorComplement)
                } else if (digits.length >= 8 && !backspacingFlag) {
                    editedFlag = true
                    var ans = digits.substring(0, 4)
                    ans += " " + digits.substring(4, 8)
                    ans += " " + digits.substring(8)
                    editText.setText(ans)
                    editText.setSelection((editText.text?.length ?: 0) - cursorComplement)
                } else if (digits.length >= 4 && !backspacingFlag) {
                    editedFlag = true
                    var ans = digits.substring(0, 4)
                    ans += " " + digits.substring(4)
                    editText.setText(ans)
                    editText.setSelection((editText.text?.length ?: 0) - cursorComplement)
                }
            } else {
                editedFlag = false
            }
        }

        override fun onTextChanged(
            charSequence: CharSequence, start: Int, before: Int,
            count: Int
        ) {
        }

        override fun beforeTextChanged(
            charSequence: CharSequence, start: Int, count: Int,
            after: Int
        ) {
            // Number of characters that follow the cursor before the change.
            cursorComplement =
                charSequence.length - editText.selectionStart
            // True when the edit removes more characters than it inserts, as a deletion does;
            // regrouping is then skipped, so spaces can be deleted without being re-added at once.
            backspacingFlag = count > after
        }


    }

    init {
        init()
    }

    private fun init() {
        editText.inputType = InputType.TYPE_CLASS_NUMBER
        editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(TARGET_LENGTH))
        editText.addTextChangedListener(customWatcher)
        // Any selection change moves the cursor to the end, so digits are always typed at the end
        // of the text.
        editText.addOnSelectionChangedListener(object :
            PKIEditText.onSelectionChangedListener {
            override fun onSelectionChanged(selStart: Int, selEnd: Int) {
                editText.setSelection(editText.text?.length ?: 0)
            }

        })
    }

    fun getNumber(): String {
        return editText.text.toString().replace("[^\\d]".toRegex(), "")
    }

    override fun isValid(showError: Boolean): Boolean {
        // Valid only with exactly sixteen digits, whatever spacing the text has.
        val valid = getNumber().length == 16
        val shouldShowError = showError && !valid
        setShowError(shouldShowError)
        return valid
    }

}
