package com.pk.shared.util

import android.view.View

/**
 * Use in case multiple click on a button can create problems like
 * invoking callback for each click then use this debouncing click listener.
 *
 * Ex: In case of click to call if we are calling number on user click then there
 * is no reason to make it call again and again on multiple click within an interval.
 * On multiple click only 1st click will be treated, rest will not in case of using this
 * debouncing click listener
 */
object DebouncingClickListenerUtil {
    private val ENABLE_AGAIN: () -> Unit = { enabled = true }
    /**
     * This flag is global, so a click on any view blocks clicks on all views using this helper for
     * 500 ms.
     */
    internal var enabled = true

    fun on(view: View?, doClick: (View) -> Unit) {
        view?.setOnClickListener {
            if (enabled) {
                enabled = false
                // Re-enable is posted before doClick so it still happens if the callback throws.
                view.postDelayed(ENABLE_AGAIN, 500)
                doClick(view)
            }
        }
    }
}
