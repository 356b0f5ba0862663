/*
 * Draws the wrapped content first and then a two-pixel light line across its bottom edge, so the
 * line sits on top of the content.
 */
package com.pk.feature.game

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import com.pk.shared.theme.KTColors

object DividerDrawLambda : (ContentDrawScope) -> Unit {
    override operator fun invoke(drawScope: ContentDrawScope) {
        drawScope.drawContent()
        drawScope.drawLine(
            color = KTColors.DCDCDC,
            start = Offset(0f, drawScope.size.height),
            end = Offset(drawScope.size.width, drawScope.size.height),
            strokeWidth = 2f,
        )
    }
}
