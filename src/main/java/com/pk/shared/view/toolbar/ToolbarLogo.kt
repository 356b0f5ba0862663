/*
 * Wraps an inflated logo toolbar. configure shows or hides the inbox button and makes it open the
 * inbox, and onDestroy removes that click listener.
 */
package com.pk.shared.view.toolbar

import android.view.View
import com.pk.R
import com.pk.feature.inbox.InboxActivity
import com.synevo.ui.activity.PapyrusActivity

/**
 * The toolbar_logo layout injected into a toolbar: the logo and, when showInbox, the inbox button.
 */
class ToolbarLogo(val view: View, private val showInbox: Boolean = true) {
    private val inboxButton = view.findViewById<View>(R.id.inboxBtn)

    fun configure() {
        inboxButton.visibility = if (showInbox) View.VISIBLE else View.GONE
        inboxButton.setOnClickListener { openInbox() }
    }

    fun openInbox() {
        // Starts the inbox from the application context with no extras and without clearing the
        // stack.
        PapyrusActivity.start(InboxActivity::class.java, null, false)
    }

    fun onDestroy() {
        inboxButton.setOnClickListener(null)
    }
}
