/*
 * A form radio group built from a list of values. Assigning items rebuilds one radio button per
 * value, followed by a red error label, and checking a button maps its id back to its value in
 * selected. When isRequired is set, validate checks selected, stores the result in valid and shows
 * errorMessageText through the error property, which writes into the label. Both settings can also
 * come from layout attributes. A caller's checked-change listener is kept aside and called only
 * after the group's own bookkeeping has run.
 */
package com.pk.shared.view.forms

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioGroup
import com.synevo.util.Res
import com.pk.R
import com.pk.shared.extension.hide
import com.pk.shared.extension.margin
import com.pk.shared.extension.show
import com.pk.shared.view.PKIRadioButton
import com.pk.shared.view.PKITextView

class PKIRadioGroup<T> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RadioGroup(context, attrs), Form.FormRadioGroupInterface {
    override fun getView(): PKIRadioGroup<T> = this
    override fun getErrorKeys(): Array<String> = arrayOf("")

    private var valid: Boolean = false
    override fun clearErrorMessage() {
        error = null
    }

    override fun setErrorMessage(message: String?) {
        error = message
    }

    override fun isValid(): Boolean {
        return valid
    }

    fun setValid(valid: Boolean) {
        this.valid = valid
    }

    private var errorLabel: PKITextView? = null

    //region properties
    var listener: OnCheckedChangeListener? = null

    var isRequired: Boolean = false

    var errorMessageText: String = "Please select an option."

    /**
     * Each button id is its item's index, and the checked-change handler turns that index back
     * into a value. The old buttons and the old label are removed first, so the error label is
     * recreated with no text.
     */
    var items: List<T> = emptyList()
        set(value) {
            field = value
            clearCheck()
            removeAllViews()

            // Add a radio button for each item
            value.forEachIndexed { i, item ->
                // Create the radio button for this answer choice
                val btn = PKIRadioButton(context)
                btn.id = i
                btn.setText(item.toString())
                btn.setFont(Res.string(R.string.font_roboto_regular))

                addView(btn, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                // Everything except the first item gets a margin
                if (i != 0) {
                    btn.margin(top = 15f)
                }
            }
            // Until items is first assigned, errorLabel is null, so the error setter can only
            // store the message.
            errorLabel = PKITextView(context).also {
                if (!it.isInEditMode) {
                    it.setTextColor(Res.color(R.color.red))
                }
                it.textSize = 12f
            }
            addView(errorLabel, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            errorLabel?.margin(top = 15f)
        }

    var selected: T? = null
    //endregion

    var error: CharSequence? = null
        set(value) {
            field = value
            // A non-null message calls show() on the group itself and puts the text in the label.
            // A null message hides the label and empties it.
            if (value != null) {
                show()
                errorLabel?.text = field
            } else {
                errorLabel?.hide()
                errorLabel?.text = ""
            }
        }

    init {
        val arr = context.theme.obtainStyledAttributes(attrs, R.styleable.PKIRadioGroup, 0, 0)
        try {
            // Index 0 holds the error message and index 1 holds isRequired. An empty message falls
            // back to the default text, and the array is recycled even if reading fails.
            arr.getString(0)?.let { errorMessageText = if (TextUtils.isEmpty(it)) "Please select an option." else it }
            isRequired = arr.getBoolean(1, false)
        } finally {
            arr.recycle()
        }
        // The handler is registered on the superclass, so the override below only stores the
        // caller's listener, which runs after selected is updated. An id with no matching item
        // gives null, for example -1 from clearCheck, and only a non-null selection clears the
        // error.
        super.setOnCheckedChangeListener { group, checkedId ->
            selected = items.getOrNull(checkedId)
            if (selected != null) {
                clearErrorMessage()
            }
            listener?.onCheckedChanged(group, checkedId)
        }
    }

    override fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        this.listener = listener
    }

    /**
     * A required group with nothing selected shows an error only when showError is true. A valid
     * required group keeps any current error, because the checked-change handler is what clears
     * it. A group that is not required is always valid and has its error cleared.
     */
    override fun validate(showError: Boolean): Boolean {
        if (isRequired) {
            setValid(selected != null)
            if (!isValid() && showError) {
                error = errorMessageText
            }
        } else {
            setValid(true)
            error = null
        }

        return isValid()
    }
}
