/*
 * Shows the details of one challenge received through the launching intent, and lets the user
 * start it while it is new. The companion's open puts the challenge and two flags into the intent
 * under string keys, and onCreate reads them back into three Compose state fields, so the keys on
 * both sides must stay identical. onCreate then records a completed challenge as viewed, hosts a
 * ComposeView that renders ChallengeTrackerDetails, and may send a view analytics event. Because
 * the fields are snapshot state, assigning challengeState after a successful start recomposes the
 * screen with the returned challenge.
 */
package com.pk.feature.challengeTrackerDetails

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import coil.compose.AsyncImage
import com.airbnb.lottie.LottieAnimationView
import com.synevo.ui.toolbar.PapyrusToolbar
import com.synevo.util.Res
import com.pk.R
import com.pk.feature.main_screen.BaseActivity
import com.pk.shared.analytics.Analytics
import com.pk.shared.extension.longFormatAtTime
import com.pk.shared.repository.challengeTracker.Challenge
import com.pk.shared.repository.challengeTracker.ChallengeStatus
import com.pk.shared.repository.challengeTracker.ChallengeTrackerRepository
import com.pk.shared.retrofit.apiHandling.APIHandler
import com.pk.shared.theme.KTColors
import com.pk.shared.theme.KTTextStyles
import com.pk.shared.view.compose.DockedButton
import com.pk.shared.view.compose.KTPrimaryButton
import com.pk.shared.view.compose.KTProgressBar
import com.safedk.android.utils.Logger

public class ChallengeTrackerDetailsActivity : BaseActivity() {
    /**
     * Challenge being shown; it stays null until onCreate reads the intent, and the content block
     * renders nothing while it is null. A successful start replaces it with the server's result.
     */
    var challengeState: Challenge? by mutableStateOf(null)

    /**
     * Status at the moment the screen opened. It is set once in onCreate and not updated when
     * challengeState changes, so the header can compare it with the live status. It stays NEW when
     * no challenge extra arrived.
     */
    var challengeStatus: ChallengeStatus by mutableStateOf(ChallengeStatus.NEW)

    /**
     * Gates the start button at the bottom of the screen; it comes from the intent and is false
     * when the extra is absent.
     */
    var showBottomSection: Boolean by mutableStateOf(false)

    /**
     * Runs the base toolbar setup first, then sets the title and adjusts the back button view
     * found inside mToolbar.
     */
    override fun configureToolbar(toolbar: PapyrusToolbar) {
        super.configureToolbar(toolbar)
        setTitle(Res.string(R.string.challenge_details))
        val btnBack = mToolbar.findViewById<ImageView>(R.id.toolbar_navigation)
        // Tints the back arrow white.
        btnBack.setColorFilter(Color.WHITE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reads the "challenge" extra written by open; the result is null if the extra is missing.
        challengeState = intent.getParcelableExtra("challenge")
        showBottomSection = intent.getBooleanExtra("showBottomSection", false)
        val triggerViewAnalyticsCall = intent.getBooleanExtra("triggerViewAnalyticsCall", true)
        // Falls back to the current value, NEW, when no challenge was passed.
        challengeStatus = challengeState?.status ?: challengeStatus

        // The non-null assertion holds here: challengeStatus can only be COMPLETE if it was copied
        // from challengeState's status on the line above.
        if (challengeStatus == ChallengeStatus.COMPLETE) {
            ChallengeTrackerRepository.completeChallengeViewed(challengeState!!.id)
        }

        // The composition is disposed when the activity's lifecycle is destroyed, not when the
        // view is detached.
        val view = ComposeView(this).apply {
            setBackgroundColor(this.resources.getColor(R.color.white))
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(this@ChallengeTrackerDetailsActivity)
            )
            setContent {
                // The content lambda reads challengeState, so assigning a new challenge reruns it
                // with the new value.
                challengeState?.let {
                    ChallengeTrackerDetails(it)
                }
            }
        }

        setContent(view)
        // The extra defaults to true, so the view event is skipped only when a caller explicitly
        // passes false.
        if (triggerViewAnalyticsCall) {
            challengeState?.let {
                Analytics.trackChallengeDetailsView(
                    it.type,
                    it.name,
                    it.status
                )
            }
        }
    }

    /**
     * Draws a scrolling column (header media, name, progress, status line, end date, description)
     * with an optional start button docked over its bottom edge. Most branches test
     * challenge.status, the live value, while the header also compares it with challengeStatus,
     * the opening value.
     */
    @Composable
    fun ChallengeTrackerDetails(challenge: Challenge) {
        MaterialTheme {
            Box(
                modifier = Modifier
            ) {
                Column(
                    modifier = Modifier.verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top
                ) {
                    // A static image is shown only while the challenge is not complete and its
                    // status still equals the opening one. Example: opened as NEW, the image
                    // shows; after a start returns a challenge whose status differs from NEW, the
                    // mismatch switches the header to the start animation. A COMPLETE challenge
                    // always gets the completion animation.
                    if (challenge.status != ChallengeStatus.COMPLETE && challengeStatus == challenge.status) {
                        // If the image fails to load, the challenge_placeholder drawable is drawn
                        // instead.
                        AsyncImage(
                            model = challenge.image,
                            contentDescription = null,
                            modifier = Modifier
                                .height(210.dp)
                                .fillMaxWidth(),
                            error = painterResource(R.drawable.challenge_placeholder),
                            alignment = Alignment.Center,
                            contentScale = ContentScale.Fit
                        )
                    } else {
                        // The factory creates the Lottie view once; update runs on each
                        // recomposition, setting the animation resource again and playing it a
                        // single time because repeatCount is 0.
                        AndroidView(factory = {
                            LottieAnimationView(it)
                        }, modifier = Modifier
                            .fillMaxWidth(),
                            update = {
                                it.scaleType = ImageView.ScaleType.CENTER_CROP
                                it.setAnimation(
                                    if (challenge.status == ChallengeStatus.COMPLETE) {
                                        R.raw.anim_challenge_completed
                                    } else {
                                        R.raw.anim_challenge_start
                                    }
                                )
                                it.repeatCount = 0
                                it.playAnimation()
                            }
                        )
                    }

                    Column(
                        Modifier
                            .padding(
                                start = 16.dp,
                                top = 10.dp,
                                end = 16.dp,
                                bottom = 20.dp
                            ),
                        verticalArrangement = Arrangement.Top
                    ) {

                        Text(
                            text = challenge.name,
                            modifier = Modifier.fillMaxWidth(),
                            style = KTTextStyles.bodyBold.copy(
                                textAlign = TextAlign.Center
                            )
                        )
                        // Progress bar and status line appear only after the challenge has left
                        // NEW; the progress and max values are converted to Float for the bar.
                        if (challenge.status != ChallengeStatus.NEW) {
                            KTProgressBar(
                                progress = challenge.progress.toFloat(),
                                max = challenge.max.toFloat(),
                                showSteps = challenge.showSteps,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(40.dp, 12.dp)
                            )
                            // A completed challenge shows the fixed completion string; any other
                            // non-new status shows the challenge's own text with "!" appended.
                            if (challenge.status == ChallengeStatus.COMPLETE) {
                                Text(
                                    text = stringResource(R.string.challenge_completed),
                                    modifier = Modifier.fillMaxWidth(),
                                    style = KTTextStyles.title4.copy(
                                        color = KTColors.neptune,
                                        textAlign = TextAlign.Center
                                    )
                                )
                            } else {
                                Text(
                                    text = "${challenge.text}!",
                                    modifier = Modifier.fillMaxWidth(),
                                    style = KTTextStyles.smallBodyBold.copy(
                                        color = KTColors.red,
                                        textAlign = TextAlign.Center
                                    )
                                )
                            }
                        }

                        // Only unfinished challenges show an end date, formatted by
                        // longFormatAtTime.
                        if (challenge.status != ChallengeStatus.COMPLETE) {
                            Text(
                                text = "Ends: ${
                                    challenge.endDate.longFormatAtTime()
                                }",
                                modifier = Modifier
                                    .padding(top = 12.dp)
                                    .fillMaxWidth(),
                                style = KTTextStyles.smallBodyRegular.copy(
                                    textAlign = TextAlign.Center
                                )
                            )
                        }

                        Text(
                            text = challenge.description,
                            modifier = Modifier.padding(top = 12.dp),
                            style = KTTextStyles.smallBodyRegular.copy(
                                textAlign = TextAlign.Center
                            )
                        )
                    }
                }
                // The button appears only when the intent allowed it and the live status is NEW,
                // so after a successful start with a non-NEW status it disappears on
                // recomposition.
                if (showBottomSection && challenge.status == ChallengeStatus.NEW) {
                    DockedButton(Modifier.align(Alignment.BottomCenter)) {
                        KTPrimaryButton(
                            text = stringResource(R.string.start_challenge),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp, vertical = 23.dp),
                            onClick = {
                                showLoading()
                                ChallengeTrackerRepository.startChallenge(
                                    challenge.id,
                                    APIHandler<Challenge> {
                                        onSuccess {
                                            // Assigning the result recomposes the whole screen
                                            // with the returned challenge; the analytics event is
                                            // sent only for a non-null result.
                                            challengeState = it
                                            dismissLoading()
                                            it?.let {
                                                Analytics.trackChallengeActivated(it.type, it.name)
                                            }
                                        }
                                        // On failure the loading indicator is dismissed and the
                                        // error is shown; challengeState is left unchanged, so the
                                        // button stays available for another try.
                                        onFailure {
                                            dismissLoading()
                                            showError(it)
                                        }
                                    }
                                )
                            },
                            textStyle = KTTextStyles.primaryButton.copy(
                                fontSize = 18.sp
                            )
                        )
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Builds the intent with the keys read in onCreate; triggerViewAnalyticsCall defaults to
         * true, so the view event fires unless a caller opts out.
         */
        fun open(context: Context, challenge: Challenge, showBottomSection: Boolean, triggerViewAnalyticsCall: Boolean = true) {
            val intent = Intent(context, ChallengeTrackerDetailsActivity::class.java)
            intent.putExtra("challenge", challenge)
            intent.putExtra("showBottomSection", showBottomSection)
            intent.putExtra("triggerViewAnalyticsCall", triggerViewAnalyticsCall)
            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, intent)
        }

        @JvmName("safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6")
        fun safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context: Context, intent: android.content.Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) return
            context.startActivity(intent)
        }
    }
}
