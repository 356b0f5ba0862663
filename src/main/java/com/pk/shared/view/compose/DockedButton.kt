/*
 * Draws a docked panel: a full-width strip styled with advancedShadow sits behind a white panel
 * holding the caller's content, and the strip peeks out above the panel's top edge.
 */
package com.pk.shared.view.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.pk.shared.extension.advancedShadow

@Composable
fun DockedButton(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    Box(contentAlignment = Alignment.TopStart, modifier = modifier) {
        // Drawn first, so the later white box paints over it; only its top 5dp stays uncovered.
        Box(
            Modifier
                .fillMaxWidth()
                .height(25.dp)
                .advancedShadow(
                    alpha = .25f,
                    cornersRadius = 25.dp,
                    shadowRadius = 15.dp
                )
        )
        // Padding comes before background, so the white fill starts 5dp down; the outer Box is as
        // tall as its taller child.
        Box(
            Modifier
                .fillMaxWidth()
                .padding(top = 5.dp)
                .background(Color.White),
            contentAlignment = Alignment.TopStart
        ) {
            content()
        }
    }


}
