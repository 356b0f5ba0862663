/*
 * Dialog activity showing the fleet app download layout, whose Builder starts it with the given
 * extras through PapyrusActivity.start.
 */
package com.pk.shared.dialogs

import android.os.Bundle
import com.synevo.ui.activity.PapyrusActivity
import com.pk.R

class DownloadFleetAppDialog : AlertDialog() {

  override fun getLayoutID(): Int = R.layout.dialog_download_fleet_app

  class Builder : AlertDialog.Builder() {
    override fun launch(extras: Bundle) {
      PapyrusActivity.start(DownloadFleetAppDialog::class.java, extras, false)
    }
  }
}
