/*
 * Draws a rounded, filled button row that shows a label and, while loading, a small white spinner
 * after it; taps reach onClick only when the button is enabled and not loading.
 */
package com.pk.shared.view.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.pk.shared.theme.KTButtonSize
import com.pk.shared.theme.KTColors
import com.pk.shared.theme.KTTextStyles

@Composable
fun KTPrimaryButton(
    text: String,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    isLoading: Boolean = false,
    buttonSize: KTButtonSize = KTButtonSize.Large,
    onClick: (() -> Unit)? = null,
    paddingHorizontal: Dp = 0.dp,
    paddingVertical: Dp = when (buttonSize) {
        // The default vertical padding follows buttonSize: Medium, for example, gives 10dp above
        // and below the text unless the caller passes its own value.
        KTButtonSize.Large -> 13.dp
        KTButtonSize.Medium -> 10.dp
        KTButtonSize.Small -> 8.dp
    },
    textStyle: TextStyle = KTTextStyles.primaryButton,
    buttonColor: Color = KTColors.red
) {
    // Background comes before clickable and padding in the chain, so the rounded fill and the tap
    // area both include the padding.
    Row(
        modifier = modifier
            .background(
                color = if (isEnabled) buttonColor else KTColors.lightCharcoal,
                shape = RoundedCornerShape(6.dp)
            )
            .clickable {
                // A tap does nothing here if onClick is null, the button is disabled or it is
                // loading.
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
            style = textStyle
        )
        if (isLoading) {
            // Padding is applied inside the 18dp size, so the spinner draws in the remaining 10dp
            // by 13dp, set 8dp apart from the text.
            CircularProgressIndicator(
                modifier = Modifier
                    .size(18.dp)
                    .padding(start = 8.dp, top = 5.dp)
                    .align(Alignment.CenterVertically),
                color = KTColors.white,
                strokeWidth = 1.dp
            )
        }
    }
}
