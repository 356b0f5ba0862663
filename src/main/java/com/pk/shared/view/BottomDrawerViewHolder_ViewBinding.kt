/*
 * Binds a BottomDrawer.ViewHolder to its row: the required text view fills the holder's text
 * field, and clicks on that view are forwarded to clicked().
 */
package com.pk.shared.view

import android.view.View
import android.widget.TextView
import androidx.annotation.UiThread
import butterknife.Unbinder
import butterknife.internal.DebouncingOnClickListener
import butterknife.internal.Utils
import com.pk.R

class `BottomDrawer$ViewHolder_ViewBinding` @UiThread constructor(target: BottomDrawer.ViewHolder, source: View) : Unbinder {
  private var target: BottomDrawer.ViewHolder? = target
  private var clickedView: View? = null

  init {
    var view: View
    view = Utils.findRequiredView(source, R.id.text, "method 'clicked'")
    target.text = Utils.findRequiredViewAsType(view, R.id.text, "field 'text'", TextView::class.java)
    clickedView = view
    // The debouncing listener filters rapid repeat taps before they reach clicked().
    view.setOnClickListener(object : DebouncingOnClickListener() {
      override fun doClick(v: View) {
        target.clicked()
      }
    })
  }

  /**
   * Clears the field and the click listener once; calling it again throws IllegalStateException.
   */
  override fun unbind() {
    val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
    this.target = null

    target.text = null
    clickedView!!.setOnClickListener(null)
    clickedView = null
  }
}
