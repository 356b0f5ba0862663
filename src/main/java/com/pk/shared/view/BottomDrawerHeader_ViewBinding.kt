/*
 * Finds the TextView with id text in a header view and stores it in a BottomDrawer.Header;
 * unbind() clears it once, and a second call throws IllegalStateException.
 */
package com.pk.shared.view

import android.view.View
import android.widget.TextView
import androidx.annotation.UiThread
import butterknife.Unbinder
import butterknife.internal.Utils
import com.pk.R

class `BottomDrawer$Header_ViewBinding` @UiThread constructor(target: BottomDrawer.Header, view: View) : Unbinder {
  private var target: BottomDrawer.Header? = target

  init {
    target.text = Utils.findRequiredViewAsType(view.findViewById<View>(R.id.text), R.id.text, "field 'text'", TextView::class.java)
  }

  override fun unbind() {
    val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
    this.target = null
    target.text = null
  }
}
