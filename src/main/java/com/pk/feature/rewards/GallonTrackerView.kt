/*
 * Draws a horizontal gallon progress tracker of fourteen slots, where each slot shows either a
 * short pipe bar or a tier marker. Gallon amounts and tier thresholds are mapped linearly from
 * 100–1400 onto slot numbers 1–14 by convertToRangeFrom1To14, and DrawSegment uses that mapping to
 * choose what each slot shows. A tier marker has labels drawn above and below it and turns green
 * with a check once the purchased gallons reach its threshold. The whole row is drawn inside an
 * offscreen canvas layer through drawWithLayer.
 */
package com.pk.feature.rewards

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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.pk.R
import com.pk.shared.models.Tiers
import com.pk.shared.theme.KTTextStyles

/**
 * Top of the gallon scale; the bottom, 100, is passed as a literal in DrawSegment.
 */
const val MAX_GALLON = 1400

/**
 * Number of slots in the row and the top of the target range; slot indexes run from 0 to 13.
 */
const val MAX_SEGMENTS = 14

@Composable
fun GallonTrackerView(gallonsPurchased: Int, tiers: List<Tiers.Tier>?) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(end = 16.dp)
            .drawWithContent {
                // The layer is saved before the children draw and restored right after, so all of
                // them are composited together as one layer.
                drawWithLayer {
                    this@drawWithContent.drawContent()
                }
            }
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .align(Alignment.Center),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each index is drawn once, left to right, with the same inputs, so the tiers list is
            // searched again for every slot.
            for (i in 0 until MAX_SEGMENTS) {
                DrawSegment(gallonsPurchased, i, tiers)
            }
        }
    }
}

/**
 * With 100 gallons, only slot 0 is filled; the 500 threshold maps to slot 4 and the 1400 threshold
 * to slot 13.
 */
@Preview(showSystemUi = true)
@Composable
fun Preview() {
    Box(modifier = Modifier.background(Color.White)) {
        GallonTrackerView(
            100,
            tiers = listOf(
                Tiers.Tier(
                    id = "2",
                    pointThreshold = 500,
                    name = "A3",
                    description = "BBB",
                ),
                Tiers.Tier(
                    id = "3",
                    pointThreshold = 1400,
                    name = "A4",
                    description = "CCC",
                ),

                )
        )
    }
}

@Composable
fun DrawSegment(gallonsPurchased: Int, iteration: Int, tiers: List<Tiers.Tier>?) {
    // A tier lands on slot (mapped value truncated) − 1, so 500 gives 400/1300·13+1 = 5.0, then
    // slot 4, and 550 gives 5.5, which also becomes slot 4. If two tiers share a slot,
    // singleOrNull returns null and a pipe is drawn there instead; a null or empty list also gives
    // pipes everywhere.
    val tier = tiers?.singleOrNull {
        iteration == convertToRangeFrom1To14(
            it.pointThreshold,
            100,
            MAX_GALLON,
            1,
            MAX_SEGMENTS
        ).toInt() - 1
    }
    if (tier == null) {
        // The fill test is not truncated, so 500 gallons gives 5.0 and fills slots 0–4, while 450
        // gives about 4.5 and fills slots 0–3.
        DrawPipe(
            start = iteration == 0,
            isFilled = convertToRangeFrom1To14(
                gallonsPurchased,
                100,
                MAX_GALLON,
                1,
                MAX_SEGMENTS
            ) >= iteration + 1
        )
    } else {
        DrawStepView(gallonsPurchased, tier = tier)
    }
}

@Composable
fun DrawStepView(gallonsPurchased: Int, tier: Tiers.Tier) {
    val textMeasurer = rememberTextMeasurer()
    Column(
        modifier = Modifier
            .height(80.dp)
            .drawBehind {
                // The label is measured first so its width can centre it horizontally; this label
                // sits at the top edge of the 80dp column.
                val topTxtResult = textMeasurer.measure(
                    text = "${tier.multiplier()} pts",
                    style = KTTextStyles.smallBodyRegular,
                )

                drawText(
                    textMeasurer,
                    AnnotatedString("${tier.multiplier()} pts"),
                    Offset((size.width - topTxtResult.size.width) / 2, 0f),
                    KTTextStyles.smallBodyRegular,
                    overflow = TextOverflow.Clip,
                    size = Size(
                        topTxtResult.size.width.toFloat(),
                        topTxtResult.size.height.toFloat()
                    )
                )
                // The threshold label is placed so its bottom lines up with the bottom of the
                // column.
                val bottomTextResult = textMeasurer.measure(
                    "${tier.pointThreshold} gal",
                    style = KTTextStyles.smallBodyRegular
                )
                drawText(
                    textMeasurer,
                    AnnotatedString("${tier.pointThreshold} gal"),
                    Offset(
                        (size.width - bottomTextResult.size.width) / 2,
                        size.height - bottomTextResult.size.height
                    ),
                    KTTextStyles.smallBodyRegular,
                    overflow = TextOverflow.Clip,
                    size = Size(
                        bottomTextResult.size.width.toFloat(),
                        bottomTextResult.size.height.toFloat()
                    )
                )
            },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        StepContentItemView(gallonsPurchased = gallonsPurchased, tier = tier)
    }
}

@Composable
fun StepContentItemView(gallonsPurchased: Int, tier: Tiers.Tier) {
    val preferredTierSize = 28.dp
    // Compares the raw gallons with the raw threshold, not the slot numbers, so a marker turns
    // green exactly at its threshold.
    val hasReachedTier = (gallonsPurchased >= tier.pointThreshold)
    val tierBackgroundColor = if (hasReachedTier) {
        Color(0xFF37A944) // green
    } else {
        Color(0xFFCFD1D2) // grey
    }
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(99.dp))
            .background(tierBackgroundColor)
            .size(preferredTierSize),
    ) {
        // The check image is shown only once the tier is reached; before that the circle stays
        // empty and has no content description.
        if (hasReachedTier) {
            Image(
                painter = painterResource(R.drawable.ic_check_white),
                contentDescription = tier.description
            )
        }
    }
}

@Composable
fun DrawPipe(start: Boolean, isFilled: Boolean) {
    val width = 16.dp
    val height = 8.dp
    // Only the first slot gets rounded left corners, so the row starts with a rounded end.
    val shape = RoundedCornerShape(
        topStart = if (start) width else 0.dp,
        topEnd = 0.dp,
        bottomEnd = 0.dp,
        bottomStart = if (start.not()) 0.dp else width
    )
    Box(
        modifier = Modifier
            .drawWithContent {
                drawContent()
            }
            .height(height)
            .width(width)
            .clip(shape)
            .background(if (isFilled) Color(0xFF37A944) else Color(0xFFCFD1D2))
    )
}

/**
 * Linear rescale: 100 with the 100–1400 to 1–14 arguments gives 1.0, and 1400 gives 14.0. Inputs
 * outside the source range give results outside the target range, because nothing clamps them.
 */
fun convertToRangeFrom1To14(
    value: Int,
    minValue: Int,
    maxValue: Int,
    targetMin: Int,
    targetMax: Int
): Double {
    val rangeLength = maxValue - minValue
    val scaledValue =
        ((value - minValue).toDouble() / rangeLength) * (targetMax - targetMin) + targetMin
    return scaledValue
}

fun DrawScope.drawWithLayer(block: DrawScope.() -> Unit) {
    with(drawContext.canvas.nativeCanvas) {
        // Passing null bounds makes the layer cover the whole canvas, and the returned count lets
        // restoreToCount pop this layer along with any saves that block leaves open.
        val checkPoint = saveLayer(null, null)
        block()
        restoreToCount(checkPoint)
    }
}
