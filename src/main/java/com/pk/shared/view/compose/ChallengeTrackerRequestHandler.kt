/*
 * Handles a challenge request result: on success it records activation analytics when a challenge
 * came back, then opens it; on failure it forwards the error.
 */
package com.pk.shared.view.compose

import com.pk.shared.analytics.Analytics
import com.pk.shared.models.Error
import com.pk.shared.repository.challengeTracker.Challenge
import com.pk.shared.retrofit.apiHandling.APIHandler

private class ChallengeTrackerRequestHandler(
    private val openChallengeCallback: (Boolean, Boolean) -> Unit,
    private val showError: (Error) -> Unit
) : (APIHandler<Challenge>) -> Unit {
    override fun invoke(it: APIHandler<Challenge>) {
        it.onSuccess { challenge ->
            challenge?.let { Analytics.trackChallengeActivated(it.type, it.name) }
            // Runs even for a null challenge, always without invite or token.
            openChallengeCallback(false, false)
        }

        it.onFailure { error ->
            showError(error)
        }
    }
}
