/*
 * Request body holding the challenge id for the start and complete-viewed calls.
 */
package com.pk.shared.repository.challengeTracker

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class ChallengeTrackerStartRequest(
    val id: Int,
)
