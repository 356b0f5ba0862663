/*
 * Wraps a lambda as a ClickableSpan and passes each clicked view to it.
 */
package com.pk.shared.services

import android.text.style.ClickableSpan
import android.view.View

class OnClickSpanUtil(val clickCallback: (View) -> Unit): ClickableSpan() {

    override fun onClick(widget: View) {
        clickCallback(widget)
    }
}
