/*
 * Base for a screen section: visibility maps to VISIBLE or GONE on rootView; subclasses override
 * setData.
 */
package com.pk.shared.util

import android.view.View
import android.view.ViewGroup

abstract class ScreenUtil<in T>(val rootView: ViewGroup) {

  var visibility: Boolean
    set(isVisible) = run { rootView.visibility = if (isVisible) View.VISIBLE else View.GONE }
    get() = rootView.visibility == View.VISIBLE

  open fun setData(data: T?) {}
}
