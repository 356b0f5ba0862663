/*
 * A birth-date field that turns typed digits into MM/dd/yyyy form and checks that the result is a
 * real past date at least minimumYears ago. init gives the inner editText a numeric keyboard, a
 * 10-character limit and the formatting watcher. In the watcher, beforeTextChanged records the
 * cursor's distance from the end and whether text shrank, and afterTextChanged uses both to add or
 * remove slashes. validate combines the base result, a round-trip parse check, and the age and
 * future-date checks from DateTimeHelperUtil.
 */
package com.pk.shared.view.forms

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Log
import com.synevo.util.Res
import com.pk.R
import com.pk.shared.util.DateTimeHelperUtil
import java.text.ParseException
import java.text.SimpleDateFormat

class DateEditText : BaseEditText {
    private var shouldIgnoreEmptyState = false
    private val MINIMUM_YEARS = 13
    private var minimumYears = MINIMUM_YEARS
    private val miniumumAgeAlert: String? = if (!isInEditMode) {
        Res.string(R.string.birthday_error_dialog_message)
    } else {
        ""
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs) {
        init()
    }

    /**
     * Parses the text, formats it back and compares. Dates the lenient parser rolls over fail this
     * way: "13/01/2000" becomes "01/01/2001", which differs from the input. Empty text also fails.
     */
    private fun dateStringIsValid(): Boolean {
        val dateStr = editText.text.toString()
        try {
            val sdf = SimpleDateFormat("MM/dd/yyyy")
            if (!TextUtils.isEmpty(dateStr) && dateStr == sdf.format(sdf.parse(dateStr))) {
                return true
            }
        } catch (pe: ParseException) {
            Log.e("DateEditText", String.format("Failed to parse %s", dateStr), pe)
        }

        return false
    }

    private fun init() {
        editText.inputType = InputType.TYPE_CLASS_NUMBER
        editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(MAX_LENGTH))
        editText.addTextChangedListener(customWatcher)
        // Moves the cursor to the end of the text whenever the selection changes.
        editText.addOnSelectionChangedListener { _, _ -> editText.setSelection(editText.text?.length ?: 0) }
    }

    /**
     * Replaces the default of 13 used in the age comparison in validate.
     */
    fun setMinimumYears(minimumYears: Int) {
        this.minimumYears = minimumYears
    }

    abstract inner class DateFormattingTextWatcher : TextWatcher

    private val customWatcher = object : DateFormattingTextWatcher() {

        // Set before each reformatting setText, so the afterTextChanged call that this setText
        // triggers returns early instead of formatting again.
        private var editedFlag: Boolean = false
        private var backspacingFlag: Boolean = false
        // The number of characters after the cursor, taken before each change. It is used to put
        // the cursor back at the same distance from the end after setText.
        private var cursorComplement: Int = 0

        override fun afterTextChanged(s: Editable) {
            val string = s.toString()

            val clean = string.replace("[^\\d]".toRegex(), "")

            // Deleting down to "12/" removes the slash, which leaves "12".
            if (backspacingFlag && string.length == 3 && string.contains("/")) {
                editText.setText(string.replace("/", ""))
            }

            // Deleting from "12/25/2" to "12/25/" drops the trailing slash: clean is "1225", which
            // gives "12/25".
            if (backspacingFlag && string.length == 6 && string.contains("/")) {
                val month = clean.substring(0, 2)
                val day = clean.substring(2)
                val text = "$month/$day"
                editText.setText(text)
                editText.setSelection((editText.text?.length ?: 0) - cursorComplement)
            }

            if (editedFlag) {
                editedFlag = false
                return
            }

            when {
                // Four or more digits become "MM/dd/yyyy"-shaped parts; e.g. "12252000" becomes
                // "12/25/2000". The year part may be empty or short.
                clean.length >= 4 && !backspacingFlag -> {
                    editedFlag = true
                    val month = clean.substring(0, 2)
                    val day = clean.substring(2, 4)
                    val year = clean.substring(4)
                    val text = "$month/$day/$year"
                    editText.setText(text)
                    editText.setSelection((editText.text?.length ?: 0) - cursorComplement)
                }
                // Two or three digits get one slash: "123" becomes "12/3", and "12" becomes "12/"
                // with an empty day part.
                clean.length >= 2 && !backspacingFlag -> {
                    editedFlag = true
                    val month = clean.substring(0, 2)
                    val day = clean.substring(2)
                    val text = "$month/$day"
                    editText.setText(text)
                    editText.setSelection((editText.text?.length ?: 0) - cursorComplement)
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            cursorComplement = s.length - editText.selectionStart
            // A change that removes more characters than it inserts counts as backspacing, and
            // backspacing turns off both slash-adding branches.
            backspacingFlag = count > after
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }
    }

    /**
     * Passes the raw text to DateTimeHelperUtil for the API format; it is declared to throw
     * ParseException to callers.
     */
    val date: String
        @Throws(ParseException::class)
        get() {
            val input = editText.text.toString()
            return DateTimeHelperUtil.getDateBirthdayForApi(input)
        }

    override fun validate(showError: Boolean): Boolean {
        isValid = super.validate(showError)

        // A malformed string sets isValid false here, and the age check below keeps it false.
        if (!dateStringIsValid()) {
            isValid = false
        }

        //parse date, get int years, ensure int >= required years
        try {
            val dateString = date
            // Applies only if the earlier checks passed. The age must reach minimumYears and the
            // date must not be in the future. Any exception from reading or parsing the date makes
            // the field invalid.
            isValid = isValid && DateTimeHelperUtil.getAge(DateTimeHelperUtil.getDate(dateString)) >= minimumYears &&
                !DateTimeHelperUtil.isFutureDate(DateTimeHelperUtil.getDate(dateString))
        } catch (e: Exception) {
            isValid = false
        }

        if (showError) {
            // Clears the error when the date is valid, so an earlier message goes away once the
            // user corrects it.
            error = if (isValid) null else "Please enter a valid date"
        }

        return isValid
    }

    companion object {
        private const val MAX_LENGTH = 10
    }

    fun shouldIgnoreEmptyState(shouldIgnoreEmptyState: Boolean) {
        this.shouldIgnoreEmptyState = shouldIgnoreEmptyState
    }
}
