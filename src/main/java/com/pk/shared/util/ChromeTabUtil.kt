/*
 * Opens a URL in a custom tab whose toolbar uses the venetian_red colour, falling back to a plain
 * view intent when that attempt throws.
 */
package com.pk.shared.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import com.synevo.util.Res
import com.pk.R
import papyrus.core.ActivityLauncher

class ChromeTabUtil {
    companion object {
        fun openUrl(context: Context, url: String?) {
            try {
                val customTabsBuilder = CustomTabsIntent.Builder()

                customTabsBuilder.setToolbarColor(Res.color(R.color.venetian_red))

                val customTabsIntent = customTabsBuilder.build()
                customTabsIntent.launchUrl(context, Uri.parse(url))

            } catch (ignore: Exception) {
                // The fallback starts through ActivityLauncher rather than the given context, and
                // its own failures are swallowed, so no Exception escapes openUrl.
                try {
                    val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    ActivityLauncher.getInstance().startActivity(i)
                } catch (ignored: Exception) {
                    // Ignored
                }
            }
        }
    }
}
