/*
 * A phone-number form field that keeps its text in the form "+1 (XXX) XXX-XXXX" while the user
 * types and accepts exactly ten digits. Every edit passes through UsPhoneNumberFormatter, which
 * strips the text to digits, rebuilds it with the prefix, parentheses and dash, greys out the "+1"
 * and repositions the cursor. Focus handling adds the "+1 " prefix when an empty field gains focus
 * and removes a bare prefix when the field loses focus, with mClearing stopping the formatter from
 * restoring it. The number property and validate both work on the digits that follow the prefix.
 */
package com.pk.shared.view.forms

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.synevo.util.Res
import com.pk.R
import com.pk.shared.dialogs.AlertDialog
import java.lang.ref.WeakReference

class PhoneNumberEditText(context: Context, attrs: AttributeSet) : BaseEditText(context, attrs) {
    companion object {
        /**
         * A full number such as "+1 (234) 567-8901" is 3 + 6 + 4 + 4 = 17 characters, so the
         * length filter blocks input beyond that.
         */
        private const val MAX_LENGTH = 17
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : this(context, attrs)

    /**
     * The first "+1 " is removed, then every non-digit. For example, "+1 (234) 567-8901" becomes
     * "2345678901", which is the string validate counts.
     */
    val number: String get() {
        var str = editText.text.toString().replace("\\+1 ".toRegex(), "")
        str = str.replace("[^\\d]".toRegex(), "")
        return str
    }

    init {
        init()
    }

    private val mLastInput = ""

    /**
     * This is true only while onFocusChange empties the field, so afterTextChanged returns without
     * putting the prefix back.
     */
    private var mClearing = false

    private fun init() {
        editText.inputType = InputType.TYPE_CLASS_PHONE
        val filterArray = arrayOfNulls<InputFilter>(1)
        filterArray[0] = InputFilter.LengthFilter(MAX_LENGTH)
        editText.filters = filterArray

        val phoneNumberFormatter = UsPhoneNumberFormatter(WeakReference(editText))
        editText.addTextChangedListener(phoneNumberFormatter)

        // Keep the cursor pinned to the end of the text
        editText.addOnSelectionChangedListener { selStart: Int, selEnd: Int ->
            editText.setSelection(editText.text?.length ?: 0)
        }

        // The info icon and its dialog are set up only outside layout-editor previews.
        if (!isInEditMode) {
            this.customEndIconDrawable(Res.drawable(R.drawable.ic_form_info)) {
                AlertDialog.Builder()
                        .title(R.string.create_account_step_3_phone_number_dialog_title)
                        .message(R.string.create_account_step_3_phone_number_dialog_message)
                        .positive(R.string.create_account_step_3_phone_number_dialog_positive)
                        .show()
            }
        }
    }

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        val length = editText.length()
        when (hasFocus) {
            true -> {
                // When an empty field gains focus, the "+1 " prefix is added so the user types
                // straight after it.
                if (length == 0) {
                    editText.setText("+1 ")
                }
            }
            else -> {
                when (length) {
                    // A length of 3 means only the "+1 " prefix is left. It is removed on blur,
                    // with mClearing set so the formatter does not restore it.
                    3 -> {
                        mClearing = true
                        editText.setText("")
                        mClearing = false
                    }
                }
            }
        }
        super.onFocusChange(view, hasFocus)
    }

    override fun getErrorKey() = "phone"

    override fun getText(): String? {
        return super.getText()
    }

    /**
     * Only digits are kept, and "+1 " is added in front when any remain. The text must not be null
     * because of the !!. For example, "(234) 567-8901" becomes "+1 2345678901".
     */
    override fun setText(text: String?) {
        var text2 = text!!.replace(Regex("[^\\d]"), "")
        if (text2.isNotEmpty() && !text2.startsWith("+1 ")) {
            text2 = "+1 $text2"
        }
        super.setText(text2)
    }

    override fun validate(showError: Boolean): Boolean {
        // The ten-digit check runs only when the base validation passes, and it clears or sets the
        // error message to match.
        if (super.validate(showError)) {
            setValid(number.length == 10)
            error = when {
                isValid() -> null
                else -> "Please enter a valid phone number"
            }
        }
        return isValid()
    }

    /**
     * beforeTextChanged records where each edit started and the text before it, and
     * afterTextChanged uses both to rebuild the text and place the cursor. mFormatting makes the
     * nested afterTextChanged calls, triggered by the watcher's own rewrites, return at once.
     */
    inner class UsPhoneNumberFormatter(private val mWeakEditText: WeakReference<EditText>) : TextWatcher {
        private var mFormatting = false
        private var clearFlag = false
        private var mLastStartLocation = 0
        private var mLastBeforeText: String? = null

        override fun afterTextChanged(editable: Editable) {
            if (mFormatting || mClearing) {
                return
            }

            mFormatting = true

            // Captured up front: setText calls below re-enter beforeTextChanged and overwrite these fields
            val lastLoc = mLastStartLocation
            val lastBeforeText = mLastBeforeText
            val numberUnformatted = editable.toString()

            val formattedNumber: String = formatUsNumber(editable)

            // If the field is emptied, or holds fewer than 2 characters, it gets "+1 " again, so
            // the prefix survives deleting everything while the field has focus.
            mWeakEditText.get()!!.text.let {
                if (it.isEmpty()) {
                    mWeakEditText.get()!!.setText("+1 ")
                } else if (mWeakEditText.get()!!.text.toString().length < 2) {
                    mWeakEditText.get()!!.setText("+1 ")
                }
            }

            if (mWeakEditText.get()!!.text.isNotEmpty()) {
                val str = SpannableString(mWeakEditText.get()!!.text)
                // Characters 0 and 1, the "+1", are coloured grey.
                str.setSpan(ForegroundColorSpan(ContextCompat.getColor(mWeakEditText.get()!!.context, R.color.not_so_light_gray)), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                mWeakEditText.get()!!.setText(str)
            }

            // When the text grew, the cursor keeps its old distance from the end. For example,
            // typing at the end of "+1 (234) 56" (11 characters, start 11) gives "+1 (234) 567"
            // and a cursor at 12 - (11 - 11) = 12.
            if (numberUnformatted.length > lastBeforeText!!.length) {
                val currentStartLocation = formattedNumber.length - (lastBeforeText.length - lastLoc)
                if (numberUnformatted.length <= 14 && !numberUnformatted.startsWith("1") || numberUnformatted.length <= 16 && numberUnformatted.startsWith("1")) {
                    mWeakEditText.get()!!.setSelection(if (currentStartLocation < 0) 0 else currentStartLocation)
                }
            } else {
                // When the text shrank or kept its length, the distance from the end is measured
                // against the edited raw text. A cursor that would land just after a separator
                // such as "-" or " " steps back one more place.
                var currentStartLocation = formattedNumber.length - (numberUnformatted.length - lastLoc)
                if (currentStartLocation > 0 && !Character.isDigit(formattedNumber[currentStartLocation - 1])) {
                    currentStartLocation--
                }
                mWeakEditText.get()!!.setSelection(if (currentStartLocation < 0) 0 else currentStartLocation)
            }

            // The flag is cleared only after every nested setText and setSelection call, which is
            // what makes those calls skip reformatting.
            mFormatting = false
            val length = editable.length
            val str2 = editable.toString()

            if (length == 14 && !str2.startsWith("1")) {
            } else if (length == 16 && str2.startsWith("1")) {
            }
        }

        /**
         * Every non-digit is deleted from the editable, then the digits are grouped. A leading "1"
         * becomes "+1 ", and each three-digit group is cut only while more than three digits
         * remain at that point. For example, the digits "12345" give "+1 (234) 5".
         */
        private fun formatUsNumber(text: Editable): String {
            val formattedString = StringBuilder()
            var i = 0
            while (i < text.length) {
                if (!Character.isDigit(text[i])) {
                    text.delete(i, i + 1)
                } else {
                    i++
                }
            }
            val phoneString = text.toString()
            val phoneLength = phoneString.length
            if (phoneLength == 0) {
                // No reformatting, just update the text.
                text.clear()
                text.append(phoneString)
                return phoneString
            }
            var end: Int
            var current = 0

            //region Logic for the +1, phone number, and dash placement
            if (phoneString.startsWith("1")) {
                current++
                formattedString.append("+1 ")
            }
            if (phoneLength - current > 3) {
                end = current + 3
                var area = phoneString.substring(current, end)
                //  Append area + space to area input string
                formattedString.append("($area) ")
                current += 3
            }

            if (phoneLength - current > 3) {
                end = current + 3
                val firstThree = phoneString.substring(current, end)

                // Append first three digits plus hyphen to area input string
                formattedString.append("$firstThree-")
                current += 3
            }

            if (phoneLength > current) {
                val lastFour = phoneString.substring(current)
                formattedString.append(lastFour)
            }
            // Delete String
            text.clear()

            // Check to see if within 10 chars
            when {
                // IF length is greater than 10 for normal numbers OR greater than 11 if numbers start with 1, truncate last character
                (phoneLength > 10 && !phoneString.startsWith("1")) || (phoneLength > 11 && phoneString.startsWith("1")) -> removeLastChar(formattedString.toString()).also {
                    // Too many digits drop the last formatted character. For example, the digits
                    // "123456789012" format as "+1 (234) 567-89012", and the editable gets "+1
                    // (234) 567-8901".
                    text.append(it)
                    mLastBeforeText = it
                }
                // IF length is less than or equal to 10 for normal numbers OR simply less then or equal 11 (if numbers start with 1), append string
                else -> text.append(formattedString.toString())
            }
            return formattedString.toString()
        }

        /**
         * This runs before every change, including the formatter's own rewrites, which is why
         * afterTextChanged copies these fields before it rewrites anything.
         */
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            if (after == 0 && s.toString() == "1 ") {
                clearFlag = true
            }
            mLastStartLocation = start
            mLastBeforeText = s.toString()
        }

        private fun removeLastChar(str: String): String {
            return str.substring(0, str.length - 1)
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }
    }
}
