/*
 * Tints the toolbar's navigation ImageView with a colour filter resolved from a colour resource.
 */
package com.pk.shared.extension

import android.widget.ImageView
import androidx.annotation.ColorRes
import com.synevo.ui.toolbar.PapyrusToolbar
import com.pk.R

fun PapyrusToolbar.setNavigationTint(@ColorRes colorRes: Int) =
    findViewById<ImageView>(R.id.toolbar_navigation).setColorFilter(colorRes.color)
