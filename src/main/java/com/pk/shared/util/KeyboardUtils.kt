/*
 * Keyboard helpers on InputMethodManager: hiding by window token, toggling, and a layout listener
 * that works out keyboard visibility from the visible window frame.
 */
package com.pk.shared.util

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyboardUtils {

    interface SoftKeyboardToggleListener {
        fun onToggleSoftKeyboard(isVisible: Boolean)
    }

    private fun View.inputMethodManager() =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    fun forceCloseKeyboard(view: View) {
        // Uses the view's window token, so the view has to be attached to the window the keyboard
        // serves; flag 0 adds no condition for hiding.
        view.inputMethodManager().hideSoftInputFromWindow(view.windowToken, 0)
    }

    @Suppress("DEPRECATION")
    fun toggleKeyboardVisibility(view: View) {
        view.inputMethodManager().toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    /**
     * The keyboard counts as shown while the window's visible frame is more than 100dp shorter
     * than its root view; the listener hears each change, and first the state at the next layout.
     */
    fun addKeyboardToggleListener(activity: Activity, listener: SoftKeyboardToggleListener) {
        // Without a content view, no listener is added and no callback ever comes.
        val root = activity.findViewById<View>(android.R.id.content) ?: return
        // Starts as null, so the first comparison always differs and the starting state is
        // reported.
        var shown: Boolean? = null
        root.viewTreeObserver.addOnGlobalLayoutListener {
            val frame = Rect().also { root.getWindowVisibleDisplayFrame(it) }
            // At density 2.75 the threshold is 275px, so a root 2000px high with a visible frame
            // 1300px high counts as shown.
            val visible = root.rootView.height - frame.height() > 100 * root.resources.displayMetrics.density
            if (visible != shown) {
                shown = visible
                listener.onToggleSoftKeyboard(visible)
            }
        }
    }
}
