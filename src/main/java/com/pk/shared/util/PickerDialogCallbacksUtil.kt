/*
 * The no-argument onPositive forwards to otherwise(); subclasses handle the picked value.
 */
package com.pk.shared.util

import com.synevo.util.DialogCallbacks

abstract class PickerDialogCallbacksUtil<in T> : DialogCallbacks() {

  abstract fun onPositive(value: T)
  override fun onPositive() = otherwise()
}
