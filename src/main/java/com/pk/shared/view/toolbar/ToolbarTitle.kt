/*
 * Sets the title from a string resource, looking up the title view on each call.
 */
package com.pk.shared.view.toolbar

import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import com.pk.R

/**
 * The toolbar_title layout injected into a toolbar: a single title.
 */
class ToolbarTitle(val view: View) {
    fun setTitle(@StringRes title: Int) {
        view.findViewById<TextView>(R.id.title).setText(title)
    }
}
