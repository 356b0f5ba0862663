/*
 * Callback interface for passing a selected Date to a listener.
 */
package com.pk.shared.dialogs

import java.util.Date

interface DateSpinnerCallbacks {
    fun onDateSelected(date: Date)
}
