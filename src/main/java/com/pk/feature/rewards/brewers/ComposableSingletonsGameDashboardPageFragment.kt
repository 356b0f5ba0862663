/*
 * Supplies a "Learn More" link body as a Compose content lambda for a slot that provides RowScope.
 * A nested Row places a red label next to a small right-pointing chevron. Both are colored from
 * KTColors.red, so the text and the icon always match.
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
import com.pk.shared.theme.KTColors

/**
 * The getter builds a new lambda on every read. The nested Row keeps the label and icon grouped
 * and vertically centered, whatever arrangement the outer scope uses.
 */
internal val gameDashboardLearnMoreContent: @Composable RowScope.() -> Unit
    get() = { ->
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 4dp of horizontal padding on each side also leaves a 4dp gap before the chevron.
            Text(
                text = "Learn More",
                modifier = Modifier.padding(horizontal = 4.dp),
                color = KTColors.red
            )
            // Fit scales the drawable into the 8 by 8 dp box without distorting it, and the tint
            // replaces the drawable's own colors with the label's red.
            Image(
                painter = painterResource(id = R.drawable.chevron_pointing_right),
                contentDescription = "",
                modifier = Modifier.size(width = 8.dp, height = 8.dp),
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(color = KTColors.red)
            )
        }
    }
