/*
 * Holds MAX_BRIGHTNESS, the top brightness level, which ScanFragment also uses as its
 * no-saved-value marker.
 */
@file:JvmName("ScanFragmentKt")

package com.pk.feature.scan_tab

const val MAX_BRIGHTNESS = 255
