/*
 * Hosts the Compose ChallengeTrackerView inside the classic view system and draws nothing until
 * challenge is set. Because challenge is Compose state, assigning it recomposes Content. The three
 * lateinit callbacks must be assigned before a non-null challenge is set, or reading them in
 * Content throws. Taps from the composable become an activity launch through openChallenge.
 */
package com.pk.shared.view.compose

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import com.pk.feature.challengeTrackerDetails.ChallengeTrackerDetailsActivity
import com.pk.shared.models.Error
import com.pk.shared.repository.challengeTracker.Challenge

/**
 * View wrapper for the usage of the compose ChallengeTrackerView.
 */
class ChallengeTrackerAndroidView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {

    var challenge: Challenge? by mutableStateOf(null)
    lateinit var dismissLoading: () -> Unit
    lateinit var showLoading: () -> Unit
    lateinit var showError: (Error) -> Unit

    private fun openChallenge(challenge: Challenge, withInvite: Boolean, urlContainsChallengeToken: Boolean = true) {
        ChallengeTrackerDetailsActivity.open(context, challenge, withInvite, urlContainsChallengeToken)
    }

    @Composable
    override fun Content() {
        // A local copy lets the null check smart-cast the delegated state property.
        val challenge = challenge
        if (challenge != null) {
            ChallengeTrackerView(
                dismissLoading, showLoading, showError, challenge
            ) { withInvite, urlContainsChallengeToken ->
                openChallenge(challenge, withInvite, urlContainsChallengeToken)
            }
        }
    }
}
