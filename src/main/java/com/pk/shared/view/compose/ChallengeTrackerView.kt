/*
 * Renders a challenge card whose layout depends on the challenge status, plus an animated
 * half-circle progress gauge. ChallengeTrackerView reads the status and hands the challenge to one
 * of three card composables. Each card draws a bordered, rounded box with a vector image painted
 * into its right half behind the content, and reports navigation through openChallengeCallback.
 * The active card embeds HalfCircleGraph, which animates from zero toward the progress value and
 * draws either segmented blocks or one continuous arc. The new card starts the challenge through
 * ChallengeTrackerRepository and routes the result back through the callbacks.
 */
package com.pk.shared.view.compose

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.pk.R
import com.pk.shared.extension.parse
import com.pk.shared.models.Error
import com.pk.shared.repository.challengeTracker.Challenge
import com.pk.shared.repository.challengeTracker.ChallengeStatus
import com.pk.shared.repository.challengeTracker.ChallengeTrackerRepository
import com.pk.shared.repository.challengeTracker.ChallengeType
import com.pk.shared.retrofit.apiHandling.APIHandler
import com.pk.shared.theme.KTButtonSize
import com.pk.shared.theme.KTColors
import com.pk.shared.theme.KTTextStyles

import java.util.Date
import kotlin.math.PI

/**
 * Entry point that wraps the card in MaterialTheme and picks a layout by challenge.status. Only
 * the NEW card receives showLoading, dismissLoading and showError. The ACTIVE and COMPLETE cards
 * get just the challenge and openChallengeCallback.
 */
@Composable
fun ChallengeTrackerView(
    dismissLoading: () -> Unit,
    showLoading: () -> Unit,
    showError: (Error) -> Unit,
    challenge: Challenge,
    openChallengeCallback: (Boolean, Boolean) -> Unit
) {
    MaterialTheme {
        // Status is read on every recomposition and no state is kept here, so a caller that passes
        // a Challenge with a different status switches the layout directly.
        when (challenge.status) {
            ChallengeStatus.NEW -> {
                challengeTrackerNewState(
                    challenge = challenge,
                    showLoading = showLoading,
                    dismissLoading = dismissLoading,
                    showError = showError,
                    openChallengeCallback = openChallengeCallback
                )
            }

            ChallengeStatus.ACTIVE -> {
                challengeTrackerActiveState(
                    challenge = challenge,
                    openChallengeCallback = openChallengeCallback
                )
            }

            ChallengeStatus.COMPLETE -> {
                challengeTrackerCompleteState(
                    challenge = challenge,
                    openChallengeCallback = openChallengeCallback
                )
            }

            else -> {}
        }
    }
}

/**
 * Card for a challenge in progress: a title with an arrow, the challenge name, and a gauge of
 * progress against max with challenge.text laid over it. The whole card is clickable; for any
 * status other than NEW it shows a ripple and calls openChallengeCallback(false, true).
 */
@Composable
fun challengeTrackerActiveState(
    challenge: Challenge,
    openChallengeCallback: (Boolean, Boolean) -> Unit
) {
    // The remembered interaction source keeps press state across recompositions and feeds the
    // ripple indication used by clickable.
    val interactionSource = remember { MutableInteractionSource() }
    // The vector is wrapped in a painter so drawBehind can paint it by hand instead of placing it
    // as a layout child.
    val backgroundImage = rememberVectorPainter(
        image = ImageVector.vectorResource(
            id = R.drawable.img_cheesemtn_small
        )
    )
    // Modifier order matters here. Padding comes before clip, so the rounded clip and the border
    // apply to the inset card. Clip comes before clickable, so the ripple stays inside the rounded
    // shape.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            .clip(RoundedCornerShape(5.dp))
            .clickable(
                interactionSource = interactionSource,
                indication =
                if (challenge.status != ChallengeStatus.NEW) {
                    // The indication and the click handler test the same condition, so a card that
                    // shows ripple feedback is always one that also fires the callback.
                    ripple()
                } else {
                    null
                }
            ) {
                if (challenge.status != ChallengeStatus.NEW) {
                    openChallengeCallback(false, true)
                }
            }
            .border(1.dp, KTColors.smoke, RoundedCornerShape(5.dp)),
        verticalArrangement = Arrangement.Top
    ) {
        Column(
            modifier = Modifier
                .drawBehind {
                    // Shifts drawing right by half the card width and sizes the painter to half
                    // width and full height, so the image fills exactly the right half. For
                    // example, a 320px-wide card paints it in the band from 160px to 320px.
                    val xDiff = size.width / 2
                    translate(left = xDiff) {
                        with(backgroundImage) {
                            // Inside with(backgroundImage), draw is the painter's DrawScope
                            // extension, which renders the vector scaled to the given Size.
                            draw(
                                size = Size(size.width / 2, size.height)
                            )
                        }
                    }
                }
        ) {
            Column(
                modifier = Modifier
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top
            ) {
                Row(
                    modifier = Modifier.padding(end = 0.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        "Your Current Challenge",
                        style = KTTextStyles.title4.copy(
                            color = KTColors.venetian_Red,
                            fontSize = 18.sp,
                            textAlign = TextAlign.Left
                        )
                    )
                    // The arrow is tinted KTColors.red while the title uses venetian_Red, and it
                    // is offset 3dp down and 8dp right of the title.
                    Image(
                        painterResource(R.drawable.ic_arrow_right),
                        contentDescription = "",
                        modifier = Modifier.padding(top = 3.dp, start = 8.dp),
                        colorFilter = ColorFilter.tint(KTColors.red)
                    )
                }
                // The 74dp end padding makes long names wrap short of the padded column's right
                // edge.
                Text(
                    challenge.name,
                    modifier = Modifier.padding(end = 74.dp),
                    style = KTTextStyles.bodyRegular.copy(
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Left
                    )
                )
            }
            // The gauge box takes 45% of the card width, and its 15dp side padding falls inside
            // that share. HalfCircleGraph keeps a 2:1 ratio, so its height follows from the
            // remaining width.
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.45f)
                    .padding(start = 15.dp, top = 0.dp, end = 15.dp)
            ) {
                // Progress and max are converted to Float, and showSteps picks segmented blocks or
                // a single continuous arc.
                HalfCircleGraph(
                    progress = challenge.progress.toFloat(),
                    maxValue = challenge.max.toFloat(),
                    showSteps = challenge.showSteps
                )
                // challenge.text sits on top of the gauge, centred in the box and pushed 15dp
                // down.
                Text(
                    challenge.text,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(top = 15.dp),
                    style = KTTextStyles.captionBold
                )
            }
        }
    }
}

/**
 * Card for a finished challenge. A tap anywhere on the card and the View Details button both call
 * openChallengeCallback(false, true).
 */
@Composable
fun challengeTrackerCompleteState(
    challenge: Challenge,
    openChallengeCallback: (Boolean, Boolean) -> Unit
) {
    val interactionSource = remember { MutableInteractionSource() }
    val backgroundImage = rememberVectorPainter(
        image = ImageVector.vectorResource(
            id = R.drawable.img_medal_small
        )
    )
    // With indication set to null, the card stays clickable but shows no visual press feedback.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            .clip(RoundedCornerShape(5.dp))
            .clickable(
                interactionSource = interactionSource,
                indication = null
            ) {
                openChallengeCallback(false, true)
            }
            .border(1.dp, KTColors.smoke, RoundedCornerShape(5.dp)),
        verticalArrangement = Arrangement.Top
    ) {
        Column(
            modifier = Modifier
                .drawBehind {
                    val xDiff = size.width / 2
                    translate(left = xDiff) {
                        with(backgroundImage) {
                            draw(
                                size = Size(size.width / 2, size.height)
                            )
                        }
                    }
                }
        ) {
            Column(
                modifier = Modifier
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top
            ) {
                Row(
                    modifier = Modifier.padding(end = 0.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The when is used as a value and has no else branch, so Kotlin requires it to
                    // cover every ChallengeStatus. A new status will not compile here until it is
                    // given a title.
                    val text = when (challenge.status) {
                        ChallengeStatus.NEW -> {
                            "New Challenge Available!"
                        }

                        ChallengeStatus.ACTIVE -> {
                            "Your Current Challenge"
                        }

                        ChallengeStatus.COMPLETE -> {
                            "Challenge Complete!"
                        }
                    }
                    Text(
                        text,
                        style = KTTextStyles.title4.copy(
                            color = KTColors.venetian_Red,
                            fontSize = 18.sp,
                            textAlign = TextAlign.Left
                        )
                    )
                    // The arrow appears only when this layout shows an ACTIVE challenge.
                    // ChallengeTrackerView routes only COMPLETE here, so on that path the arrow is
                    // not drawn.
                    if (challenge.status == ChallengeStatus.ACTIVE) {
                        Image(
                            painterResource(R.drawable.ic_arrow_right),
                            contentDescription = "",
                            modifier = Modifier.padding(top = 3.dp, start = 8.dp),
                            colorFilter = ColorFilter.tint(KTColors.red)
                        )
                    }
                }

                Text(
                    challenge.name,
                    modifier = Modifier.padding(end = 74.dp),
                    style = KTTextStyles.bodyRegular.copy(
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Left
                    )
                )

                KTPrimaryButton(
                    "View Details",
                    modifier = Modifier.padding(top = 20.dp),
                    buttonSize = KTButtonSize.Small,
                    onClick = {
                        openChallengeCallback(false, true)
                    },
                    paddingHorizontal = 16.dp,
                    textStyle = KTTextStyles.primaryButton.copy(fontSize = 14.sp)
                )
            }
        }
    }
}

/**
 * Card for a challenge not yet started. When the status is NEW, taps on the card itself do
 * nothing, and both actions come from buttons. Start Challenge asks the repository to start
 * challenge.id, and View Details calls openChallengeCallback(true, true) without starting
 * anything.
 */
@Composable
fun challengeTrackerNewState(
    challenge: Challenge,
    showLoading: () -> Unit,
    dismissLoading: () -> Unit,
    showError: (Error) -> Unit,
    openChallengeCallback: (Boolean, Boolean) -> Unit
) {
    val interactionSource = remember { MutableInteractionSource() }
    val backgroundImage = rememberVectorPainter(
        image = ImageVector.vectorResource(
            id = R.drawable.img_cheesemtn_small
        )
    )
    // The click wiring is the same as on the active card: for NEW, the indication is null and the
    // click lambda skips the callback.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            .clip(RoundedCornerShape(5.dp))
            .clickable(
                interactionSource = interactionSource,
                indication =
                if (challenge.status != ChallengeStatus.NEW) {
                    ripple()
                } else {
                    null
                }
            ) {
                if (challenge.status != ChallengeStatus.NEW) {
                    openChallengeCallback(false, true)
                }
            }
            .border(1.dp, KTColors.smoke, RoundedCornerShape(5.dp)),
        verticalArrangement = Arrangement.Top
    ) {
        Column(
            modifier = Modifier
                .drawBehind {
                    val xDiff = size.width / 2
                    translate(left = xDiff) {
                        with(backgroundImage) {
                            draw(
                                size = Size(size.width / 2, size.height)
                            )
                        }
                    }
                }
        ) {
            Column(
                modifier = Modifier
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top
            ) {
                Row(
                    modifier = Modifier.padding(end = 0.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        "New Challenge Available!",
                        style = KTTextStyles.title4.copy(
                            color = KTColors.venetian_Red,
                            fontSize = 18.sp,
                            textAlign = TextAlign.Left
                        )
                    )
                }

                Text(
                    challenge.name,
                    modifier = Modifier.padding(end = 74.dp),
                    style = KTTextStyles.bodyRegular.copy(
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Left
                    )
                )

                // SpaceBetween pushes the two buttons to opposite ends of the full-width row.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    KTPrimaryButton(
                        "Start Challenge",
                        modifier = Modifier.padding(top = 20.dp),
                        buttonSize = KTButtonSize.Small,
                        onClick = {
                            ChallengeTrackerRepository.startChallenge(
                                challenge.id,
                                APIHandler {
                                    // Navigation happens only after the start request succeeds,
                                    // with the same arguments the other cards use.
                                    onSuccess { openChallengeCallback(false, true) }
                                    // The failed request's Error goes straight to the caller's
                                    // showError, and the card stays as it is.
                                    onFailure { showError(it) }
                                }
                            )
                        },
                        paddingHorizontal = 16.dp,
                        textStyle = KTTextStyles.primaryButton.copy(fontSize = 14.sp)
                    )
                    // This Spacer has no size modifier, so the Row measures it at zero width and
                    // it adds no gap.
                    Spacer(modifier = Modifier)
                    // The secondary button uses the primary text style, recoloured red on a white
                    // fill. Its first callback argument is true, while every other
                    // openChallengeCallback call in this file passes false.
                    KTSecondaryButton(
                        "View Details",
                        modifier = Modifier.padding(top = 20.dp),
                        buttonSize = KTButtonSize.Small,
                        onClick = {
                            openChallengeCallback(true, true)
                        },
                        paddingHorizontal = 16.dp,
                        textStyle = KTTextStyles.primaryButton.copy(
                            fontSize = 14.sp,
                            color = KTColors.red
                        ),
                        buttonColor = Color.White
                    )
                }
            }
        }
    }
}

/**
 * Draws a semicircular gauge that fills from its left end clockwise over the top, in proportion to
 * progress / maxValue. In step mode each unit of maxValue gets its own block: whole units of
 * progress fill whole blocks, and the fractional remainder fills part of the next one. All drawing
 * uses the animated value, not progress directly.
 */
@Composable
fun HalfCircleGraph(
    progress: Float,
    maxValue: Float,
    showSteps: Boolean = true,
    modifier: Modifier = Modifier
) {
    // Define the animation state
    val animatedProgress = remember { mutableStateOf(0f) }
    // Start animation when the composable first appears or when `progress` changes
    LaunchedEffect(progress) {
        // The state starts at 0 and is set only after the first composition, so the gauge first
        // appears empty and then animates up. Later changes animate from the current displayed
        // value to the new one.
        animatedProgress.value = progress
    }
    // Create the animated progress value with a tween animation
    val animatedProgressValue by animateFloatAsState(
        targetValue = animatedProgress.value,
        animationSpec = tween(durationMillis = 1000, delayMillis = 500) // Adjust duration and delay
    )

    // With aspectRatio 2 the canvas height is half its width. The Size(width, height * 2) passed
    // to every drawArc is therefore a square, and the upper half of its circle spans the canvas
    // exactly.
    Canvas(
        modifier = modifier
            .aspectRatio(2f) // Keeps the arc ratio
    ) {
        // The stroke is centred on the circle's edge, so half of its thickness lies outside the
        // radius.
        val strokeWidth = 12.dp.toPx() // Thickness of the half-circle

        // When showSteps is false, the gauge is one gray half circle plus one gradient arc of
        // sweep animated / maxValue × 180. For example, 4 of 10 sweeps 72 degrees.
        if (showSteps) {
            // Render as individual steps if showSteps is true
            val stepBlockWidth = 2.dp.toPx() // Width of each block

            // The block width in pixels is turned into the angle it spans on the arc, whose radius
            // is half the canvas width, so the gap between blocks does not depend on screen density.
            val gapAngle = stepBlockWidth / (size.width / 2f) * (180f / PI.toFloat())
            // Each unit of maxValue gets an equal share of 180 degrees, so maxValue 10 gives
            // 18-degree blocks. A maxValue of 0 makes this infinite in Float arithmetic, and the
            // loop below then draws no gray blocks.
            val stepAngle = 180f / maxValue

            // Draw the background (gray) steps
            var step = 0f
            // drawArc measures angles clockwise from three o'clock, so 180 is the left end of the
            // gauge and 270 its top.
            while (step < maxValue) {
                // Each block starts a quarter gap late and is half a gap short, which leaves half
                // a gap between neighbours. Example: width 300px and 2dp = 4px give a gapAngle of
                // about 1.53. With maxValue 10, block 0 then starts near 180.38 and sweeps about
                // 17.24 degrees.
                val startAngle = 180f + step * stepAngle + gapAngle / 4
                val sweepAngle = stepAngle - gapAngle / 2 // Leave a small gap between blocks

                drawArc(
                    color = Color.parse("#CDCDCD"), // Gray color for background
                    startAngle = startAngle,
                    sweepAngle = sweepAngle,
                    useCenter = false,
                    size = Size(size.width, size.height * 2), // Ensure the drawing area is consistent
                    style = Stroke(width = strokeWidth)
                )
                // Step advances by whole units, so one gray block is drawn for each integer from 0
                // up to, but not including, maxValue.
                step += 1f
            }

            // Draw the foreground (gradient) steps based on the progress
            val progressSteps = animatedProgressValue.toInt()
            var drawnSteps = 0
            // currentAngle ends at 180 + drawnSteps × stepAngle, the start of the first unfilled
            // block, where the partial arc begins.
            var currentAngle = 180f
            // progressSteps is the integer part of the animated value, so during the animation a
            // block turns fully red only once the value passes its upper integer.
            for (i in 0 until progressSteps) {
                val startAngle = 180f + i * stepAngle + gapAngle / 4
                val sweepAngle = stepAngle - gapAngle / 2 // Leave a small gap between blocks

                // With no explicit start and end, horizontalGradient spans the whole drawing
                // width. Colour therefore changes from left to right across the gauge rather than
                // within each block.
                drawArc(
                    brush = Brush.horizontalGradient(KTColors.red_Gradient), // Gradient for progress
                    startAngle = startAngle,
                    sweepAngle = sweepAngle,
                    useCenter = false,
                    size = Size(size.width, size.height * 2), // Ensure the drawing area is consistent
                    style = Stroke(width = strokeWidth)
                )
                drawnSteps++
                currentAngle += stepAngle
            }

            // Draw partial progress for the last step if less than a full step
            val partialProgress = (animatedProgressValue - drawnSteps) * stepAngle - gapAngle / 2
            // Example with maxValue 10 and an animated value of 3.5: three full blocks are drawn
            // and currentAngle is 234. The partial arc then starts near 234.38 with a sweep of 0.5
            // × 18 − 0.76, about 8.24 degrees. At an exact integer the raw value is −gapAngle / 2,
            // so clamping to 0 leaves no sliver.
            val safePartialProgress = maxOf(0f, partialProgress) // Ensure sweepAngle is non-negative
            drawArc(
                brush = Brush.horizontalGradient(KTColors.red_Gradient), // Gradient for partial progress
                startAngle = currentAngle + gapAngle / 4,
                sweepAngle = safePartialProgress,
                useCenter = false,
                size = Size(size.width, size.height * 2), // Ensure the drawing area is consistent
                style = Stroke(width = strokeWidth)
            )
        } else {
            // Draw background arc (gray)
            drawArc(
                color = Color.parse("#CDCDCD"),
                startAngle = 180f,
                sweepAngle = 180f,
                useCenter = false,
                size = Size(size.width, size.height * 2), // Ensure background arc has full height
                style = Stroke(width = strokeWidth)
            )

            // Draw progress arc (gradient color)
            drawArc(
                brush = Brush.horizontalGradient(KTColors.red_Gradient),
                startAngle = 180f,
                sweepAngle = (animatedProgressValue / maxValue) * 180f,
                useCenter = false,
                size = Size(size.width, size.height * 2), // Ensure progress arc has the same height
                style = Stroke(width = strokeWidth)
            )
        }
    }
}

/**
 * Design-time preview with the full system UI. The three empty lambdas fill dismissLoading,
 * showLoading and showError in order, and the trailing lambda is openChallengeCallback.
 */
@Composable
@Preview(showSystemUi = true)
fun RenderPreview() {
    // The status is COMPLETE, so the complete card is rendered, and the numeric progress fields of
    // this object do not affect what the preview draws.
    val mockChallenge = Challenge(
        "Earn 20 Cents Per Gallon when you use your rewards number in store or at the pump 10 times " +
                "in March! Must start Challenge in order to earn progress, use rewards account in store to track. " +
                "Fuel Rewards will be added upon completion of challenge. Not valid with any other offers or " +
                "previous purchases. Must complete visits between 3/1/2024 - 3/31/2024. Limit 1 offer redemption " +
                "per cardholder. Exclusions are not all inclusive and may change at any time.",
        Date("Sun Mar 31 23:59:59 CDT 2024"),
        8982,
        "https://static.example/public-cdn/offers/8982visit_10_times%252c_earn_20_cents_per_gallon.jpeg",
        10.0,
        "Spend \$100 in January, \u2028Get a \$10 Gift Card",
        0.0,
        ChallengeStatus.COMPLETE,
        ChallengeType.VISIT
    )
    ChallengeTrackerView(
        {},
        {},
        {},
        mockChallenge
    ) { _, _ -> }
}
