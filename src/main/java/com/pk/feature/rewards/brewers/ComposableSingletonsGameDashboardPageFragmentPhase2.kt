/*
 * Provides two red link bodies for a game dashboard, an exchange link and a "Learn More" link, as
 * content lambdas for slots that provide RowScope. Each one nests a Row holding a label and an 8dp
 * chevron tinted the same red. The exchange label depends on isBaseFlavor(), which is checked
 * while composing.
 */
package com.pk.feature.rewards.brewers

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.pk.R
import com.pk.shared.extension.isBaseFlavor
import com.pk.shared.theme.KTColors

/**
 * Because the getter returns a fresh lambda on each read, the flavor check runs every time this
 * content composes, not once when the file loads.
 */
internal val gameDashboardPhase2ExchangeContent: @Composable RowScope.() -> Unit
    get() = { ->
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The base flavor shows "Exchange Visits" and every other flavor shows "Exchange
            // Points". The 8dp padding on each side puts an 8dp gap before the chevron.
            Text(
                text = if (isBaseFlavor()) {
                          "Exchange Visits"
                        } else {
                          "Exchange Points"
                        },
                modifier = Modifier.padding(horizontal = 8.dp),
                color = KTColors.red
            )
            // Fit keeps the chevron's proportions inside its 8 by 8 dp box, and the tint overrides
            // its colors to match the label.
            Image(
                painter = painterResource(id = R.drawable.chevron_pointing_right),
                contentDescription = "",
                modifier = Modifier.size(width = 8.dp, height = 8.dp),
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(color = KTColors.red)
            )
        }
    }

/**
 * Uses the same layout as the exchange link but with a fixed label, so this link looks the same in
 * every build flavor.
 */
internal val gameDashboardPhase2LearnMoreContent: @Composable RowScope.() -> Unit
    get() = { ->
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "Learn More",
                modifier = Modifier.padding(horizontal = 8.dp),
                color = KTColors.red
            )
            Image(
                painter = painterResource(id = R.drawable.chevron_pointing_right),
                contentDescription = "",
                modifier = Modifier.size(width = 8.dp, height = 8.dp),
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(color = KTColors.red)
            )
        }
    }
