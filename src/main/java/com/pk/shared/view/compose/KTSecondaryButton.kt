/*
 * Two composables draw a rounded button as a centred Row with a 2.dp red border, a fill colour and
 * a text label. KTSecondaryButtonWithIcon adds a tinted drawable after the label. Both build the
 * same modifier chain: border, then background, then clickable, then padding. isEnabled picks the
 * fill colour. isEnabled and isLoading together decide whether a tap reaches onClick.
 */
package com.pk.shared.view.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.pk.shared.theme.KTButtonSize
import com.pk.shared.theme.KTColors
import com.pk.shared.theme.KTTextStyles

@Composable
fun KTSecondaryButton(
    text: String,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    isLoading: Boolean = false,
    buttonSize: KTButtonSize = KTButtonSize.Large,
    onClick: (() -> Unit)? = null,
    paddingHorizontal: Dp = 0.dp,
    paddingVertical: Dp = when (buttonSize) {
        // This default can read buttonSize because that parameter is declared earlier. For
        // example, Medium gives 10.dp. buttonSize feeds only this default, so passing
        // paddingVertical explicitly makes the size choice irrelevant.
        KTButtonSize.Large -> 13.dp
        KTButtonSize.Medium -> 10.dp
        KTButtonSize.Small -> 8.dp
    },
    textStyle: TextStyle = KTTextStyles.primaryButton,
    buttonColor: Color = KTColors.red,
) {
    // Border comes before background in the chain, so the red outline is drawn over the fill.
    // Clickable comes before padding, so the padded area around the text also takes taps.
    Row(
        modifier = modifier
            .border(
                width = 2.dp,
                color = KTColors.red,
                shape = RoundedCornerShape(6.dp)
            )
            .background(
                color = if (isEnabled) buttonColor else KTColors.lightCharcoal,
                shape = RoundedCornerShape(6.dp),
            )
            .clickable {
                // The row stays clickable in every state. A tap is dropped while disabled or
                // loading, and does nothing when onClick is null. isLoading has no visual effect
                // here.
                if (isEnabled && !isLoading) {
                    onClick?.invoke()
                }
            }
            .padding(
                horizontal = paddingHorizontal,
                vertical = paddingVertical
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = text,
            style = textStyle
        )
    }
}

/**
 * Same layout, colours and click gating as KTSecondaryButton, with an icon placed after the text.
 */
@Composable
fun KTSecondaryButtonWithIcon(
    text: String,
    iconId: Int,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    isLoading: Boolean = false,
    buttonSize: KTButtonSize = KTButtonSize.Large,
    onClick: (() -> Unit)? = null,
    paddingHorizontal: Dp = 0.dp,
    paddingVertical: Dp = when (buttonSize) {
        KTButtonSize.Large -> 13.dp
        KTButtonSize.Medium -> 10.dp
        KTButtonSize.Small -> 8.dp
    },
    textStyle: TextStyle = KTTextStyles.primaryButton,
    buttonColor: Color = KTColors.red,
) {
    Row(
        modifier = modifier
            .border(
                width = 2.dp,
                color = KTColors.red,
                shape = RoundedCornerShape(6.dp)
            )
            .background(
                color = if (isEnabled) buttonColor else KTColors.lightCharcoal,
                shape = RoundedCornerShape(6.dp),
            )
            .clickable {
                if (isEnabled && !isLoading) {
                    onClick?.invoke()
                }
            }
            .padding(
                horizontal = paddingHorizontal,
                vertical = paddingVertical
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon follows the label with a 14.dp start gap. It is fitted into a fixed 8.dp square
        // and always tinted red, even when disabled.
        Text(
            text = text,
            style = textStyle
        )

        // render icon from drawable resource
        Image(
            painter = painterResource(iconId),
            contentDescription = "",
            modifier = Modifier
                .padding(
                    start = 14.dp,
                )
                .size(width = 8.dp, height = 8.dp),
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(KTColors.red)
        )
    }
}
