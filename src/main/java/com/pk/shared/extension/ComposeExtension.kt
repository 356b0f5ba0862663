/*
 * Compose helpers: one turns a hex string into a Color through the framework parser, and a
 * Modifier paints a blurred shadow behind the content before the content draws.
 */
package com.pk.shared.extension

import android.graphics.BlurMaskFilter
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// "#C81023" or "#80C81023"
fun Color.Companion.parse(hex: String) = Color(android.graphics.Color.parseColor(hex))

/**
 * Draws a blurred rounded-rect shadow behind the content.
 */
fun Modifier.advancedShadow(
    color: Color = Color.Black,
    alpha: Float = 0f,
    cornersRadius: Dp = 0.dp,
    shadowRadius: Dp = 0.dp,
    offsetX: Dp = 0.dp,
    offsetY: Dp = 0.dp
) = drawBehind {
    val paint = Paint()
    paint.asFrameworkPaint().apply {
        // alpha replaces the colour's own alpha, so with the default 0 the shadow is fully
        // transparent until a caller passes one.
        this.color = color.copy(alpha = alpha).toArgb()
        // BlurMaskFilter is set only for a positive radius, so a zero radius draws a sharp rect.
        if (shadowRadius.toPx() > 0f) maskFilter = BlurMaskFilter(shadowRadius.toPx(), BlurMaskFilter.Blur.NORMAL)
    }
    drawIntoCanvas {
        // The rect has the content's size, shifted by the offsets: a 100 by 40 px box with offsetY
        // 4px covers x 0..100 and y 4..44.
        it.drawRoundRect(
            offsetX.toPx(), offsetY.toPx(), size.width + offsetX.toPx(), size.height + offsetY.toPx(),
            cornersRadius.toPx(), cornersRadius.toPx(), paint
        )
    }
}
