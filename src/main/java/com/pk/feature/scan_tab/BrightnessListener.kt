/*
 * Four no-argument hooks: two for screen brightness and two for a loading indicator.
 */
package com.pk.feature.scan_tab

interface BrightnessListener {
    fun resetBrightness()
    fun updateBrightness()
    fun showLoading()
    fun dismissLoading()
}
