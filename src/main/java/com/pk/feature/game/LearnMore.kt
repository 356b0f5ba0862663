/*
 * Shows a caption in the red resource colour with a small triangle icon beside it, centred in one
 * row; callers pass the text and can size or place the row with modifier.
 */
package com.pk.feature.game

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pk.R

@Composable
fun LearnMore(
    text: String,
    modifier: Modifier = Modifier
) {
    // Both axes are centred, so the text and icon stay together in the middle of the row and line
    // up vertically whatever width the caller gives.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = text,
            color = colorResource(R.color.red),
            fontSize = 14.sp,
            fontWeight = FontWeight.W600)
        // The icon is decorative only, so accessibility services skip it; the 2dp top padding
        // nudges it down against the text's baseline.
        Image(painterResource(R.drawable.ic_triangle_left), contentDescription = null,
            modifier = Modifier.padding(start = 5.dp,
                top = 2.dp
            ))
    }
}
