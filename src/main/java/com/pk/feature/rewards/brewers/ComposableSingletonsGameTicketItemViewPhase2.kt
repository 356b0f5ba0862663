/*
 * Provides a white, bold, centered "Redeem" label as a content lambda for a slot that provides
 * RowScope, with narrow side padding.
 */
package com.pk.feature.rewards.brewers

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.pk.shared.theme.KTTextStyles

/**
 * The 8dp of padding on each side adds 16dp of width. The explicit 13sp size and white color take
 * precedence over the values in bodyBold.
 */
internal val gameTicketPhase2RedeemContent: @Composable RowScope.() -> Unit
    get() = { -> 
        Text(
            text = "Redeem",
            modifier = Modifier.padding(horizontal = 8.dp),
            color = Color.White,
            fontSize = 13.sp,
            textAlign = TextAlign.Center,
            style = KTTextStyles.bodyBold
        )
    }
