/*
 * Resource and display helpers built on the application's resources and the system display
 * metrics.
 */
package com.pk.shared.util

import android.content.res.Resources
import android.util.DisplayMetrics
import androidx.annotation.RawRes
import com.synevo.PapyrusApp
import com.synevo.util.Res
import java.io.InputStream

object ResourceUtil : Res() {

  fun screenWidth(): Int {
    val displayMetrics = displayMetrics()
    val widthPx = displayMetrics.widthPixels
    val density = displayMetrics.density
    // Converts pixels to dp, e.g. 1080 px at density 2.625 gives 411 after truncation.
    return (widthPx / density).toInt()
  }

  fun displayMetrics(): DisplayMetrics = Resources.getSystem().displayMetrics

  fun getDimenSizeForName(name: String): Int {
    // The lookup is in the "android" package, so only framework dimens are found.
    val resourceId = PapyrusApp.get().resources.getIdentifier(name, "dimen", "android")
    // getIdentifier returns 0 for an unknown name, so the result is 0 too.
    return if (resourceId > 0) {
      PapyrusApp.get().resources.getDimensionPixelSize(resourceId)
    } else {
      0
    }
  }

  fun raw(@RawRes rawRes: Int): InputStream = PapyrusApp.get().resources.openRawResource(rawRes)
}
