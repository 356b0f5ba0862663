package com.pk.shared.repository.challengeTracker

/**
 * Type of challenge.
 */
enum class ChallengeType {
    /**
     * Parcelled by name; each constant needs a branch in Challenge.text.
     */
    SPEND, VISIT, BUY
}
