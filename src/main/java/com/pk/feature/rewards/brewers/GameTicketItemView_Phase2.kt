/*
 * Lays out two stateless list items for a game-ticket reward, plus a preview that shows both. Each
 * item is a row holding a 70dp square image, then a column with the title, a middle section and an
 * optional ending-soon banner. In the first item the middle section states how many more points
 * are needed. In the second it is a red button whose click goes straight to the caller's onTap.
 * Neither keeps state, so every change on screen comes from the caller passing new arguments and
 * recomposing.
 */
package com.pk.feature.rewards.brewers

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.pk.R
import com.pk.shared.extension.toNumber
import com.pk.shared.theme.KTColors
import com.pk.shared.theme.KTTextStyles

/**
 * Shows a reward that cannot be redeemed yet. pointsNeeded is shown as given, so the caller
 * computes the shortfall. daysLeftBeforeEnding is shown only when endingSoon is true.
 */
@Composable
fun GameTicketMorePointsNeededItemView_Phase2(
    title: String,
    pointsNeeded: Int,
    endingSoon: Boolean,
    imageUrl: String?,
    daysLeftBeforeEnding: Long
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Null and "" both use the bundled drawable, so no network load is tried without a URL. A
        // blank string such as " " is not empty and goes to AsyncImage.
        if (imageUrl.isNullOrEmpty()) {
            Image(
                painter = painterResource(id = R.drawable.promo_image_dashboard_game_ticket),
                modifier = Modifier
                    .size(70.dp)
                    .padding(
                        all = 0.dp
                    ),
                contentDescription = "",
                contentScale = ContentScale.Crop
            )
        } else {
            AsyncImage(
                imageUrl,
                modifier = Modifier
                    .size(70.dp)
                    .padding(
                        all = 0.dp
                    ),
                contentDescription = "",
                contentScale = ContentScale.Crop
            )
        }
        // The 16dp horizontal padding keeps the text away from the image; the redeem item uses 8dp
        // here.
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.padding(horizontal = 16.dp)
        ) {
            Text(
                text = title,
                color = KTColors.Nero,
                style = KTTextStyles.gameDashboardTitle2.copy(fontSize = 14.sp)
            )
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.End,
                modifier = Modifier.padding(top = 4.dp, bottom = 0.dp)
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                    modifier = Modifier.padding(
                        start = 0.dp
                    )
                ) {
                    // The count goes through the toNumber extension before display, and the fixed
                    // caption sits 4dp to its right.
                    Text(
                        text = pointsNeeded.toNumber(), color = KTColors.DarkCharcoal,
                        style = KTTextStyles.gameDashboardTitle3
                    )
                    Text(
                        text = "more points needed",
                        color = KTColors.Neutral50,
                        style = KTTextStyles.gameDashboardTitle4,
                        modifier = Modifier.padding(start = 4.dp)
                    )
                }
            }

            if (endingSoon) {
                // Modifier order matters here. clip comes before background, so the gray fill gets
                // the 4dp rounded corners. background comes before padding, so the fill also
                // covers the 8dp and 12dp inner padding around the text.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center,
                    modifier = Modifier
                        .clip(RoundedCornerShape(4.dp))
                        .background(color = KTColors.LightSmoke)
                        .padding(horizontal = 8.dp, vertical = 12.dp)
                        .fillMaxWidth()
                ) {
                    // The count is inserted as it is, so daysLeftBeforeEnding = 1 gives "Ending
                    // Soon: 1 Days Left".
                    Text(
                        text = "Ending Soon: ${daysLeftBeforeEnding} Days Left", color = KTColors.Red,
                        style = KTTextStyles.secondaryButton
                    )
                }
            }
        }
    }
}

/**
 * Same layout as the points-needed item, with the points line replaced by a button. The composable
 * does not handle taps itself and only passes them to onTap.
 */
@Composable
fun GameTicketRedeemPointsItemView_Phase2(
    title: String,
    endingSoon: Boolean,
    imageUrl: String?,
    daysLeftBeforeEnding: Long,
    onTap: () -> Unit
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        if (imageUrl.isNullOrEmpty()) {
            Image(
                painter = painterResource(id = R.drawable.promo_image_dashboard_game_ticket),
                modifier = Modifier
                    .size(70.dp)
                    .padding(
                        all = 0.dp
                    ),
                contentDescription = "",
                contentScale = ContentScale.Crop
            )
        } else {
            AsyncImage(
                imageUrl,
                modifier = Modifier
                    .size(70.dp)
                    .padding(
                        all = 0.dp
                    ),
                contentDescription = "",
                contentScale = ContentScale.Crop
            )
        }
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.padding(horizontal = 8.dp)
        ) {
            Text(
                text = title,
                color = KTColors.Nero,
                style = KTTextStyles.gameDashboardTitle2.copy(fontSize = 14.sp)
            )
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.End,
                modifier = Modifier.padding(
                    top = 4.dp,
                    bottom = 4.dp
                )
            ) {
                // Padding comes before height, so the 44dp height is the button area and the row
                // is 60dp tall with its 16dp top gap. fillMaxWidth with Arrangement.End pushes the
                // button to the right edge.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.End,
                    modifier = Modifier
                        .padding(
                            start = 0.dp,
                            top = 16.dp
                        )
                        .fillMaxWidth()
                        .height(44.dp)
                ) {
                    Button(
                        shape = RoundedCornerShape(6.dp),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = KTColors.Red,
                            contentColor = Color.White
                        ),
                        onClick = onTap
                    ) {
                        // The label is fixed text and reads no parameter of this function.
                        Text(text = "Redeem Game Ticket using 12,500 points")
                    }
                }
            }

            // Same banner as in the points-needed item; keep the two in step when changing either.
            if (endingSoon) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center,
                    modifier = Modifier
                        .clip(RoundedCornerShape(4.dp))
                        .background(color = KTColors.LightSmoke)
                        .padding(horizontal = 8.dp, vertical = 12.dp)
                        .fillMaxWidth()
                ) {
                    Text(
                        text = "Ending Soon: ${daysLeftBeforeEnding} Days Left", color = KTColors.Red,
                        style = KTTextStyles.secondaryButton
                    )
                }
            }
        }
    }
}

/**
 * Design-time preview only. It passes "" as the URL, so both items show the bundled fallback image
 * and nothing loads from the network.
 */
@Preview(showBackground = true)
@Composable
fun Preview_Phase2() {
    Column(
        verticalArrangement = Arrangement.Top,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp)
    ) {
        Text(text = "More Points Needed View")
        // An empty Box with 8dp padding on every side measures 16dp, so it acts as a vertical
        // spacer between the heading and the item.
        Box(
            modifier = Modifier.padding(8.dp)
        )
        // Arguments are positional: the title, 0 points needed, endingSoon false (so no banner),
        // an empty URL and 0 days.
        GameTicketMorePointsNeededItemView_Phase2(
            "2024 Brewers Single Game Ticket",
            0,
            false,
            "",
            0
        )

        Divider(
            modifier = Modifier.padding(vertical = 16.dp),
            thickness = 2.dp
        )

        Text(text = "Redeem Points View")
        Box(
            modifier = Modifier.padding(8.dp)
        )

        // endingSoon is true with 1 day left, so this preview shows the banner. The onTap lambda
        // is empty, so tapping the button does nothing.
        GameTicketRedeemPointsItemView_Phase2(
            "2024 Brewers Single Game Ticket",
            true,
            "",
            1,
            {}
        )
    }
}
