/*
 * Builds and shows a non-cancelable dialog with the new-features layout whose positive button runs
 * the supplied callback, while its cancel handler does nothing.
 */
package com.pk.shared.dialogs

import android.app.Activity
import com.synevo.util.DialogCallbacks
import com.pk.R

fun showNewFeaturesDialog(
  activity: Activity,
  callback: () -> Unit
) {
  AlertDialog.Builder()
    .positive(R.string.new_features_dialog_see_new_features)
    .cancelable(false)
    .layout(R.layout.dialog_new_features)
    .callbacks(object : DialogCallbacks() {
      override fun onCancel() {
      }

      override fun onPositive() {
        callback()
      }
    })
    .show()
}
