/*
 * Compose building blocks for the ticket voucher section. Two plain-text states cover no vouchers
 * and all vouchers used. Two lists draw a titled column of voucher rows followed by links. Both
 * lists render rows with the same VoucherItem, whose checkbox builds a GameVoucherMarkAsUsedModel
 * and hands it to markVoucherAsUsed. Nothing here holds state, so the caller must pass updated
 * vouchers for a box to change.
 */
package com.pk.feature.rewards.brewers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.pk.shared.repository.games.BrewerVoucher
import com.pk.shared.theme.KTColors
import com.pk.shared.theme.KTTextStyles

/**
 * Shown as a centred message through VoucherStateText, like the all-used state below it.
 */
@Composable
fun TicketVoucherEmptyState() {
    VoucherStateText("You have no ticket vouchers yet. Redeem your points for ticket vouchers.")
}

@Composable
fun TicketVoucherUsedAllVoucherState() {
    VoucherStateText("You have used all of your ticket vouchers.")
}

/**
 * Unused vouchers with the get-tickets button and the instructions link; ticking a voucher marks
 * it used.
 */
@Composable
fun TicketVoucherWithItems(
    vouchers: List<BrewerVoucher>,
    getTicketFunction: () -> Unit,
    termsClicked: () -> Unit,
    markVoucherAsUsed: (GameVoucherMarkAsUsedModel) -> Unit
) {
    Column(Modifier.padding(vertical = 16.dp), verticalArrangement = Arrangement.Top) {
        Text(text = "Your Ticket Vouchers", color = KTColors.Nero, style = KTTextStyles.gameDashboardTitle2)
        vouchers.forEach { VoucherItem(it, markVoucherAsUsed) }
        // Full width, 16dp below the voucher rows, in red with white content.
        Button(
            onClick = getTicketFunction,
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            shape = RoundedCornerShape(6.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = KTColors.Red, contentColor = Color.White),
            content = ticketVoucherGetTicketsContent
        )
        TextButton(onClick = termsClicked, content = ticketVoucherInstructionsContent)
    }
}

/**
 * Vouchers already used; unticking one marks it unused again.
 */
@Composable
fun RedeemedVoucherWithItems(
    vouchers: List<BrewerVoucher>,
    termsClicked: () -> Unit,
    markVoucherAsUsed: (GameVoucherMarkAsUsedModel) -> Unit
) {
    // The same column as TicketVoucherWithItems minus the get-tickets button. The same callback
    // flips a voucher back to unused.
    Column(Modifier.padding(vertical = 16.dp), verticalArrangement = Arrangement.Top) {
        Text(text = "Used Ticket Vouchers", color = KTColors.Nero, style = KTTextStyles.gameDashboardTitle2)
        vouchers.forEach { VoucherItem(it, markVoucherAsUsed) }
        TextButton(onClick = termsClicked, content = ticketVoucherInstructionsContent)
    }
}

/**
 * Full width, with 16dp above and below, and centred text in dark charcoal.
 */
@Composable
private fun VoucherStateText(text: String) {
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
        color = KTColors.DarkCharcoal,
        style = KTTextStyles.bodyRegular,
        textAlign = TextAlign.Center
    )
}

@Composable
private fun VoucherItem(voucher: BrewerVoucher, markVoucherAsUsed: (GameVoucherMarkAsUsedModel) -> Unit) {
    Row(Modifier.fillMaxWidth().padding(top = 12.dp), verticalAlignment = Alignment.CenterVertically) {
        // Weight 1f gives the code column all the width the label and checkbox leave, which pushes
        // them to the row's end.
        Column(Modifier.weight(1f)) {
            Text(text = voucher.code, color = KTColors.Nero, style = KTTextStyles.gameDashboardTitle3)
            // The description line appears only when it is non-null.
            voucher.description?.let { Text(text = it, color = KTColors.Neutral50, style = KTTextStyles.gameDashboardTitle4) }
        }
        Text(text = "Used", color = KTColors.DarkCharcoal, style = KTTextStyles.captionRegular)
        // The checked state comes only from voucher.isUsed. The new value is sent together with
        // the voucher and offer ids: ticking an unused voucher sends true, and unticking a used
        // one sends false.
        Checkbox(
            checked = voucher.isUsed,
            onCheckedChange = { markVoucherAsUsed(GameVoucherMarkAsUsedModel(voucher.voucherId, voucher.offerId, it)) },
            colors = CheckboxDefaults.colors(checkedColor = KTColors.Red)
        )
    }
}
