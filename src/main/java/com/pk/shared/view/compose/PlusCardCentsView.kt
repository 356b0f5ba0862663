/*
 * Draws a cents amount as a red number followed by a smaller red cent sign, with the card image
 * centred beneath them. The value is printed as given, so 5 shows as 5¢ and a negative value keeps
 * its minus sign.
 */
package com.pk.shared.view.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pk.R
import com.pk.shared.theme.KTColors
import com.pk.shared.theme.KTTextStyles

@Composable
fun PlusCardCentsView(cents: Int) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Row(verticalAlignment = Alignment.Top) {
            // The row aligns its children to the top, so this 2.5 dp top padding moves the larger
            // 16 sp number down relative to the 12 sp cent sign.
            Text(
                text = cents.toString(),
                modifier = Modifier.padding(top = 2.5.dp),
                style = KTTextStyles.title3.copy(
                    color = KTColors.red,
                    fontSize = 16.sp
                )
            )

            Text(
                text = "¢",
                style = KTTextStyles.title3.copy(
                    color = KTColors.red,
                    fontSize = 12.sp
                )
            )
        }

        // A null content description marks the image as decorative for accessibility services.
        Image(
            painter = painterResource(id = R.drawable.ic_kwik_plus_card_vector),
            contentDescription = null,
        )
    }
}
