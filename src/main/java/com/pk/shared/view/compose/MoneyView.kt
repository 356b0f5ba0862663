/*
 * Shows a cent amount in red, in one of two forms: a raw number with a smaller cent sign for small
 * amounts, or a single-line currency string for larger ones.
 */
package com.pk.shared.view.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.pk.shared.theme.KTColors
import com.pk.shared.theme.KTTextStyles
import com.pk.shared.util.CurrencyFormatterUtil

@Composable
fun MoneyView(
    cents: Int
) {
    // Any value under 100 takes this branch, including zero and negatives; for example, 45 renders
    // as "45" followed by "¢" and -250 as "-250¢".
    if (cents < 100) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Top alignment with 2.5dp of top padding positions the 24sp digits against the
            // smaller 16sp cent sign beside them.
            Text(
                text = cents.toString(),
                modifier = Modifier.padding(top = 2.5.dp),
                style = KTTextStyles.title3.copy(
                    color = KTColors.red,
                    fontSize = 24.sp
                )
            )

            Text(
                text = "¢",
                style = KTTextStyles.title3.copy(
                    color = KTColors.red,
                    fontSize = 16.sp
                )
            )
        }
    } else {
        // Dividing by 100.0 keeps the fraction, so 1234 becomes 12.34 before formatting; integer
        // division would drop the cents.
        Text(
            text = CurrencyFormatterUtil.format(cents / 100.0),
            modifier = Modifier,
            style = KTTextStyles.title3.copy(
                color = KTColors.red,
                fontSize = 24.sp
            ),
            maxLines = 1
        )
    }
}
