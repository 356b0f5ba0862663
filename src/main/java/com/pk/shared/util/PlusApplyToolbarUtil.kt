/*
 * Holds a toolbar's title and page-counter labels. pageCounterText may be set before bindView, and
 * bindView then copies the stored text onto the newly found label.
 */
package com.pk.shared.util

import android.view.View
import android.widget.TextView
import com.pk.R

class PlusApplyToolbarUtil {
  var title: TextView? = null
  var pageCounter: TextView? = null

  var pageCounterText: String = ""
    set(v) {
      field = v
      pageCounter?.text = v
    }

  fun bindView(view: View?, title: String) {
    view ?: return
    this.title = view.findViewById(R.id.label_title)
    pageCounter = view.findViewById(R.id.label_page_counter)
    this.title?.text = title
    pageCounter?.text = pageCounterText
  }
}
