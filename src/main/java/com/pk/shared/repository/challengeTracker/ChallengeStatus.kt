package com.pk.shared.repository.challengeTracker

/**
 * Status for [Challenge].
 */
enum class ChallengeStatus {
    /**
     * Parcelled and reported by name, so renames change stored values.
     */
    NEW, ACTIVE, COMPLETE
}
