package com.pk.shared.view.forms

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText
import com.pk.shared.util.KeyboardUtils

/**
 * The default [EditText] doesn't have an on selection changed listener. This allows a user to listen for selection changes.
 */
class SelectableEditText(context: Context, attrs: AttributeSet) : TextInputEditText(context, attrs) {

    /**
     * Listeners are called in the order they were added. Removing one takes out its first matching
     * instance.
     */
    val listeners = ArrayList<(start: Int, end: Int) -> Unit>()

    init {
        isFocusable = true
        isFocusableInTouchMode = true
    }

    /**
     * Add a listener of selection events.
     */
    fun addOnSelectionChangedListener(l: (start: Int, end: Int) -> Unit) {
        listeners.add(l)
    }

    /**
     * Remove a listener of selection events.
     */
    fun removeOnSelectionChangedListener(l: (start: Int, end: Int) -> Unit) {
        listeners.remove(l)
    }

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)

        // This runs only when focus is gained. Losing focus does not touch the keyboard.
        if (gainFocus) KeyboardUtils.toggleKeyboardVisibility(this)
    }

    /**
     * The superclass constructor can call this before the listeners property is set.
     */
    override fun onSelectionChanged(start: Int, end: Int) {
        super.onSelectionChanged(start, end)

        // still null while the superclass constructor runs
        listeners?.forEach { it(start, end) }
    }
}
