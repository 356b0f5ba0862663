/*
 * Turns a text field into a tap-to-choose selector that cannot be focused or typed into, shows a
 * dropdown arrow, and forwards taps to onClicked unless a load is in progress. Subclasses fill
 * items and set selected, and every non-null selection is passed to callback.
 */
package com.pk.shared.view.forms

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout
import com.synevo.util.Res
import com.pk.R

abstract class BaseSelectEditText<T>(context: Context, attrs: AttributeSet? = null) :
    BaseEditText(context, attrs) {

    open var callback: ((T) -> Unit)? = null
    open var selected: T? = null
        set(value) {
            // Assigning null stores null without calling callback; a non-null value calls it even
            // when unchanged.
            field = value
            value?.let { callback?.invoke(it) }
        }
    open var items = listOf<T>()
        get() = field

    init {
        textInputLayout.endIconMode = TextInputLayout.END_ICON_CUSTOM
        if (!isInEditMode) {
            textInputLayout.endIconDrawable =
                Res.drawable(R.drawable.ic_form_arrow_down)
        }
        // With focus disabled, a tap goes to the click listener instead of raising the keyboard.
        editText.isFocusable = false
        editText.isFocusableInTouchMode = false

        // prevent keyboard
        editText.inputType = InputType.TYPE_NULL
        editText.setOnClickListener {
            if (!isLoading) {
                onClicked()
            }
        }
    }

    // dismiss the spinner and restore the arrow icon
    override fun dismissLoading() {
        super.dismissLoading()
        // The arrow is restored here because loading replaces the end icon.
        textInputLayout.endIconMode = TextInputLayout.END_ICON_CUSTOM
        textInputLayout.endIconDrawable =
            Res.drawable(R.drawable.ic_form_arrow_down)
    }

    /* methods to override */
    open fun onClicked() {}
}
