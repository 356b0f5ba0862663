/*
 * Renders a text-only button as a centered row, with an optional spinner after the label while
 * loading. Taps reach onClick only when the button is enabled and not loading. The default
 * vertical padding comes from buttonSize, and the default horizontal padding is 16dp.
 */
package com.pk.shared.view.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.pk.shared.theme.KTButtonSize
import com.pk.shared.theme.KTColors
import com.pk.shared.theme.KTTextStyles

@Composable
fun KTTertiaryButton(
    text: String,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    isLoading: Boolean = false,
    buttonSize: KTButtonSize = KTButtonSize.Small,
    onClick: (() -> Unit)? = null,
    paddingHorizontal: Dp = 16.dp,
    paddingVertical: Dp = when (buttonSize) {
        // The default is computed from buttonSize, so a caller who passes paddingVertical
        // explicitly replaces the size-based spacing entirely.
        KTButtonSize.Small -> 8.dp
        KTButtonSize.Medium -> 10.dp
        KTButtonSize.Large -> 13.dp
    }
) {
    Row(
        modifier
            .background(Color.Transparent)
            .clickable {
                // The row stays clickable in every state, so disabling is enforced only here; a
                // null onClick makes any tap a no-op.
                if (isEnabled && !isLoading) {
                    onClick?.invoke()
                }
            }
            .padding(horizontal = paddingHorizontal, vertical = paddingVertical),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text,
            style = KTTextStyles.tertiaryButton
        )

        // The spinner is added only while loading; its padding sits inside the 18dp size, so it
        // shrinks the drawn circle and offsets it from the label.
        if (isLoading) {
            CircularProgressIndicator(
                Modifier
                    .size(18.dp)
                    .padding(start = 8.dp, top = 5.dp)
                    .align(Alignment.CenterVertically),
                color = KTColors.white,
                strokeWidth = 1.dp
            )
        }
    }
}
