package com.pk.shared.view.fields

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.webkit.ValueCallback
import android.widget.ImageView
import android.widget.RelativeLayout
import butterknife.ButterKnife
import com.synevo.ui.view.PapyrusTextView
import com.synevo.util.PapyrusExecutor
import com.synevo.util.Res
import com.pk.R
import com.pk.shared.extension.AnimationExtension
import com.pk.shared.services.Validatable

abstract class BaseClickSelectEditText(var ctx: Context?, attrs: AttributeSet?) : RelativeLayout(ctx, attrs), Validatable {

    val editText by lazy { findViewById<PapyrusTextView>(R.id.edit_text) }
    val hint by lazy { findViewById<PapyrusTextView>(R.id.hint) }
    val hintRequired by lazy { findViewById<PapyrusTextView>(R.id.hint_required) }
    val rightIcon by lazy { findViewById<ImageView>(R.id.right_icon) }
    val rightArrowDownIcon by lazy { findViewById<ImageView>(R.id.right_arrow_down_icon) }
    var mInflater: LayoutInflater = LayoutInflater.from(ctx)

    private var callback: Callback? = null

    private var hintFontSize = 18f

    var showInfo = false

    var textChangedListener: TextWatcher? = null

    init {
        init(attrs, 0)
    }

    override fun isValid(): Boolean {
        return isValid(true)
    }

    override fun isValid(showError: Boolean): Boolean {
        val valid = editText!!.text != "\u2015\u2015"
        // The error background is shown only when asked for and the value is invalid. Otherwise it
        // is reset to the normal background.
        setShowError(showError && !valid)
        return valid
    }

    fun init(set: AttributeSet?, defStyle: Int) {
        // The layout must be inflated into this view before any lazy child lookup runs. Otherwise
        // the findViewById calls would find nothing.
        mInflater.inflate(R.layout.view_click_select_edit_text_with_hint, this, true)
        ButterKnife.bind(this, rootView)

        editText!!.setPadding(Res.dpi(15), Res.dpi(10), Res.dpi(15), Res.dpi(10))
        background = resources.getDrawable(R.drawable.text_light_gray)
        hint!!.setTextSize(hintFontSize)
        if (set != null) {
            val a = context.obtainStyledAttributes(
                    set, R.styleable.BaseEditTextWithHint, defStyle, 0)
            // Styleable indices are read by position and must match the BaseEditTextWithHint
            // attribute order.
            setHintText(a.getString(5), a.getBoolean(7, false))

            // When the info flag is set, the info icon replaces the down arrow and showInfo
            // records that the info icon is showing.
            if (a.getBoolean(11, false)) {
                rightIcon!!.setImageResource(R.drawable.ic_info)
                rightIcon!!.visibility = View.VISIBLE
                rightArrowDownIcon!!.visibility = View.GONE
                showInfo = true
            }
            // This check runs after the info check, so when both flags are set the down arrow
            // wins.
            if (a.getBoolean(8, false)) {
                rightIcon!!.visibility = View.GONE
                rightArrowDownIcon!!.visibility = View.VISIBLE
            }
            val maxLength = a.getInteger(9, 0)
            // A max length of 0 means no limit, and no filter is installed.
            if (maxLength != 0) {
                editText!!.filters = arrayOf(InputFilter.LengthFilter(maxLength))
            }
            val textSizeFont = a.getDimension(14, 0f)
            // A dimension of 0 keeps the layout's text size. Any other value is applied in raw
            // pixels.
            if (textSizeFont != 0f) {
                editText!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeFont)
            }
            val fontFile = a.getString(0)
            if (!TextUtils.isEmpty(fontFile)) {
                editText!!.setFont(fontFile!!)
            }

            // The typed array is recycled only after all attributes have been read from it.
            a.recycle()
        }

        // Clicks on the right icon go to onInfoClick even when the down arrow is showing.
        rightIcon!!.setOnClickListener { onInfoClick() }
    }

    open fun getText(): String {
        return editText!!.text.toString()
    }

    open fun onInfoClick() {
        // Without a callback, info clicks are ignored.
        if (callback != null) {
            callback!!.OnClickInfo()
        }
    }

    fun onTextChanged(callback: ValueCallback<String>) {
        // Any earlier watcher is removed first, so each call replaces the listener instead of
        // adding another and only the latest callback receives text.
        editText!!.removeTextChangedListener(textChangedListener)
        textChangedListener = object : TextWatcher {
            /**
             * This method is called to notify you that, within `s`,
             * the `count` characters beginning at `start`
             * are about to be replaced by new text with length `after`.
             * It is an error to attempt to make changes to `s` from
             * this callback.
             */
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            /**
             * This method is called to notify you that, within `s`,
             * the `count` characters beginning at `start`
             * have just replaced old text that had length `before`.
             * It is an error to attempt to make changes to `s` from
             * this callback.
             */
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            /**
             * This method is called to notify you that, somewhere within
             * `s`, the text has been changed.
             * It is legitimate to make further changes to `s` from
             * this callback, but be careful not to get yourself into an infinite
             * loop, because any changes you make will cause this method to be
             * called again recursively.
             * (You are not told where the change took place because other
             * afterTextChanged methods may already have made other changes
             * and invalidated the offsets.  But if you need to know here,
             * you can use [Spannable.setSpan] in [onTextChanged] to
             * mark your place and then look up from here where the span
             * ended up.)
             */
            override fun afterTextChanged(s: Editable) {
                // This receives the full text after every change, including changes made by
                // setText.
                callback.onReceiveValue(s.toString())
            }
        }
        editText!!.addTextChangedListener(textChangedListener)
    }

    fun getCallback(): Callback? {
        return callback
    }

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    fun setHintText(text: String?, required: Boolean) {
        hintRequired!!.visibility = if (required) View.VISIBLE else View.GONE
        hint!!.text = text
    }

    fun setShowError(showError: Boolean) {
        // The background change is posted through PapyrusExecutor.ui, so setShowError can be
        // called from any thread.
        PapyrusExecutor.ui {
            background = resources.getDrawable(if (showError) R.drawable.text_light_gray_error else R.drawable.text_light_gray)
        }
    }

    open fun setText(text: String?) {
        // Null and empty both put the hint back at its resting offset and full size.
        if (text == null || text.length == 0) {
            AnimationExtension.slideTo(hint, 0)
            // The small hint size is always 8 below hintFontSize, so with the default 18 it
            // animates between 10 and 18.
            AnimationExtension.animateFontSize(hint, hintFontSize - 8, hintFontSize)

            AnimationExtension.slideTo(hintRequired, 0)
            AnimationExtension.animateFontSize(hintRequired, hintFontSize - 8, hintFontSize)
        } else {
            // The hint moves up by the text size in pixels plus 2, so with 30 px text it slides to
            // -32 and clears the entered value.
            val translationY = (-(editText!!.textSize + 2)).toInt()
            // The hint only moves up when the field goes from empty to filled, so replacing one
            // value with another leaves it in place.
            if (TextUtils.isEmpty(editText!!.text)) {
                AnimationExtension.slideTo(hint, translationY)
                AnimationExtension.animateFontSize(hint, hintFontSize, hintFontSize - 8)

                AnimationExtension.slideTo(hintRequired, translationY)
                AnimationExtension.animateFontSize(hintRequired, hintFontSize, hintFontSize - 8)
            }
        }
        editText!!.setText(text)
        if ("\u2015\u2015" != text) {
            isValid()
        }
    }


    abstract class Callback {
        open fun onCancel() {}

        open fun OnClickInfo() {

        }
    }
}
