/*
 * Gives each of the three button sizes a fixed vertical padding in dp, chosen by a when over the
 * constant.
 */
package com.pk.shared.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Button sizes and their vertical padding.
 */
enum class KTButtonSize {
    Large, Medium, Small;

    val verticalPadding: Dp
        get() = when (this) {
            Large  -> 13.dp
            Medium -> 10.dp
            Small  -> 8.dp
        }
}
