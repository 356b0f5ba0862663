/*
 * Provides two content lambdas for ticket voucher states. The first is a white, bold "Get Your
 * Tickets" label followed by an open-in-new icon. The second is a red, underlined instructions
 * caption. Both run inside a RowScope supplied by the caller, so the caller's row lays out their
 * children.
 */
package com.pk.feature.rewards.brewers

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.pk.R
import com.pk.shared.theme.KTColors
import com.pk.shared.theme.KTTextStyles

/**
 * Text and Icon are emitted straight into the caller's row, so that row decides their alignment.
 * The 8dp end padding separates the label from the 24dp icon.
 */
internal val ticketVoucherGetTicketsContent: @Composable RowScope.() -> Unit
    get() = { -> 
        Text(
            text = "Get Your Tickets",
            modifier = Modifier.padding(top = 4.dp, end = 8.dp, bottom = 4.dp),
            color = KTColors.white,
            fontSize = 18.sp,
            style = KTTextStyles.bodyBold
        )
        Icon(
            painter = painterResource(id = R.drawable.open_in_new),
            contentDescription = "",
            modifier = Modifier.size(24.dp)
        )
    }

/**
 * The annotated string is rebuilt on each composition. The style range runs from 0 to 30,
 * end-exclusive, and 30 is the length of "Instructions for Using Voucher", so any edit to the text
 * must also update that end index.
 */
internal val ticketVoucherInstructionsContent: @Composable RowScope.() -> Unit
    get() = { -> 
        val builder = AnnotatedString.Builder()
        builder.append("Instructions for Using Voucher")
        // Underline the whole appended text
        builder.addStyle(SpanStyle(textDecoration = TextDecoration.Underline), 0, 30)
        Text(
            text = builder.toAnnotatedString(),
            color = KTColors.red,
            style = KTTextStyles.captionRegular
        )
    }
