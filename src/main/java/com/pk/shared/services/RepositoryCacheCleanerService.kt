package com.pk.shared.services

import com.pk.feature.locations.repository.AmenitiesRepository
import com.pk.feature.mfa.MFARepository
import com.pk.feature.rewards.PunchCardsRepository
import com.pk.feature.scan_tab.repository.BarcodeRepository
import com.pk.shared.analytics.Analytics
import com.pk.shared.repository.GiftCardsRepository
import com.pk.shared.repository.LoyaltyCardsRepository
import com.pk.shared.repository.PreferencesRepository
import com.pk.shared.repository.RewardsRepository
import com.pk.shared.repository.SweepstakesRepository
import com.pk.shared.repository.UserRepository
import com.pk.shared.repository.challengeTracker.ChallengeTrackerRepository
import com.pk.shared.repository.games.GamesRepository
import com.pk.shared.repository.testableRepositories.CouponsRepository

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * A KoinComponent that operates as a service for cleaning repositories.
 *
 * This open class provides functions to clear user data from various repositories. It is built
 * using the Koin dependency injection framework for managing dependencies.
 */
open class RepositoryCacheCleanerService : KoinComponent {
    var deeplink: String? = null

    private val gamesRepository: GamesRepository by inject()

    private val couponsRepository: CouponsRepository by inject()

    /**
     * Clears the cached user data from all repositories and tracks the logout.
     */
    open fun clearUserData() {
        // Each repository is cleared in turn; a throwing clear stops the remaining ones and skips
        // the logout tracking.
        AmenitiesRepository.clear()
        // Two CouponsRepository types exist: this fully qualified object and the injected testable
        // one, so both are cleared.
        com.pk.shared.repository.CouponsRepository.clear()
        couponsRepository.clear()
        PreferencesRepository.clear()
        gamesRepository.clear()
        LoyaltyCardsRepository.clear()
        PunchCardsRepository.clear()
        RewardsRepository.clear()
        SweepstakesRepository.clear()
        UserRepository.clear()
        MFARepository.clear()
        GiftCardsRepository.clear()
        BarcodeRepository.clear()
        ChallengeTrackerRepository.clear()
        // Logout is tracked only after every clear call returns without throwing.
        Analytics.trackLogout()
    }
}
