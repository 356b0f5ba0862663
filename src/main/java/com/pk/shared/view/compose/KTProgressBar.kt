/*
 * Draws a 12 dp tall rounded bar whose fill eases to progress/max over one second, after a
 * half-second delay. The bar is either one track or ceil(max) blocks with 2 dp gaps, and the fill
 * runs left to right across them.
 */
package com.pk.shared.view.compose

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.pk.shared.extension.parse
import com.pk.shared.theme.KTColors

/**
 * A horizontal bar for progress out of max: gray track, red gradient fill; with showSteps the
 * track is cut into one block a unit of max.
 */
@Composable
fun KTProgressBar(
    progress: Float,
    max: Float,
    showSteps: Boolean = false,
    modifier: Modifier = Modifier
) {
    // The ratio is clamped to 0..1. A max of zero or less shows an empty bar instead of dividing
    // by it.
    val animated by animateFloatAsState(
        targetValue = if (max > 0f) (progress / max).coerceIn(0f, 1f) else 0f,
        animationSpec = tween(durationMillis = 1000, delayMillis = 500)
    )
    Canvas(modifier = modifier.height(12.dp)) {
        val radius = CornerRadius(size.height / 2)
        val gap = if (showSteps && max > 0f) 2.dp.toPx() else 0f
        // A fractional max rounds up, so a max of 2.5 gives 3 blocks.
        val blocks = if (showSteps && max > 0f) kotlin.math.ceil(max).toInt() else 1
        val blockWidth = (size.width - gap * (blocks - 1)) / blocks
        val fillEnd = size.width * animated
        // The gradient spans the full width, so each block shows its own slice of one gradient and
        // does not restart it.
        val brush = Brush.horizontalGradient(KTColors.red_Gradient, endX = size.width)
        for (i in 0 until blocks) {
            val left = i * (blockWidth + gap)
            drawRoundRect(Color.parse("#CDCDCD"), Offset(left, 0f), Size(blockWidth, size.height), radius)
            // Each block fills with the part of fillEnd that falls inside it. For example, with
            // width 100, 2 blocks and no gap, blockWidth is 50. An animated value of 0.7 gives
            // fillEnd 70, so block 0 fills 50 and block 1 (left 50) fills 20.
            val filled = (fillEnd - left).coerceIn(0f, blockWidth)
            if (filled > 0f) drawRoundRect(brush, Offset(left, 0f), Size(filled, size.height), radius)
        }
    }
}
