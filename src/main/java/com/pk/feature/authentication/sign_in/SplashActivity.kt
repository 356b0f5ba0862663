/*
 * Launch screen that decides where the user goes next. On every resume it waits for
 * MigrationInitializer, then runs checkAppVersion from the update-blocking base class, and proceed
 * holds the routing. Logged-out users go to onboarding. Logged-in users open MainActivity directly
 * when offline; otherwise the UserRepository response picks MainActivity, CreateAccountActivity or
 * onboarding. Each path that launches a screen also finishes this one with no transition
 * animation, and paths that launch nothing leave the splash showing.
 */
package com.pk.feature.authentication.sign_in

import android.os.Bundle
import com.pk.App
import androidx.compose.runtime.internal.StabilityInferred
import com.pk.feature.authentication.AppAuth
import com.pk.feature.authentication.AppAuthUserState
import com.pk.feature.authentication.CreateAccountActivity
import com.pk.feature.mainScreenWith4Tabs.MainActivity
import com.pk.feature.onboarding.OnBoardingActivity
import com.pk.feature.updateBlocking.AbstractUpdateBlockingActivity
import com.pk.initializers.BigBrother
import com.pk.initializers.MigrationInitializer
import com.pk.shared.analytics.Analytics
import com.pk.shared.extension.observeOnce
import com.pk.shared.repository.LoyaltyCardsRepository
import com.pk.shared.repository.UserRepository
import com.pk.shared.retrofit.apiHandling.Status
import com.pk.shared.sharedPreferences.Prefs
import papyrus.core.navigator
import papyrus.core.network.NetworkMonitor

@StabilityInferred(parameters = 0)
class SplashActivity : AbstractUpdateBlockingActivity() {

    override fun onResume() {
        super.onResume()

        // This runs on every resume, so returning to the splash repeats the migration wait and the
        // version check.
        MigrationInitializer.notifyOnReady {
            checkAppVersion()
        }
    }

    override fun proceed() {
        // States other than LOGGED_IN and LOGGED_OUT fall to the else branch, which does nothing.
        when (AppAuth.userState) {
            AppAuthUserState.LOGGED_IN -> {
                // Without a connection the profile check is skipped and the main screen opens directly
                if (!NetworkMonitor.hasConnection()) {
                    navigator()
                        .launchByKClass(MainActivity::class)
                    finish()
                    overridePendingTransition(0, 0)
                    return
                }
                // The callback routes on the response status. It reaches finish below only after
                // the SUCCESSFUL or ERROR branch has launched a screen.
                observeOnce(UserRepository.get(), this) { response ->
                    when (response.responseType) {
                        Status.SUCCESSFUL -> {
                            // A successful response without data returns early and keeps the
                            // splash open.
                            response.data?.also { user ->
                                LoyaltyCardsRepository.get()
                                user
                                    .takeIf { (BigBrother.app as App).hasValidProfile(it) }
                                    ?.also {
                                        Prefs.incrementLogInSessionCount()
                                        Analytics.setUser(it)
                                        navigator()
                                            .launchByKClass(MainActivity::class)
                                    }
                                    ?: navigator()
                                        .also { navigator ->
                                            navigator.extras.putAll(
                                                Bundle().apply {
                                                    // The back-to-login flag and the email from
                                                    // AppAuth.claims, which may be null, are handed to
                                                    // CreateAccountActivity as extras.
                                                    putBoolean(CreateAccountActivity.EXTRA_BACK_TO_LOGIN, true)
                                                    putString("email", AppAuth.claims?.email)
                                                }
                                            )
                                        }
                                        .launchByKClass(CreateAccountActivity::class)
                            } ?: return@observeOnce
                        }
                        Status.ERROR -> {
                            response.error?.also {
                                // A 422 error is routed like an incomplete profile, to account
                                // creation with the same extras; any other code, such as 500, goes
                                // to onboarding.
                                if (it.code == 422) {
                                    navigator()
                                        .also { navigator ->
                                            navigator.extras.putAll(
                                                Bundle().apply {
                                                    putBoolean(CreateAccountActivity.EXTRA_BACK_TO_LOGIN, true)
                                                    putString("email", AppAuth.claims?.email)
                                                }
                                            )
                                        }
                                        .launchByKClass(CreateAccountActivity::class)
                                } else {
                                    navigator()
                                        .launchByKClass(OnBoardingActivity::class)
                                }
                            } ?: return@observeOnce
                        }
                        else -> return@observeOnce
                    }
                    finish()
                    // Zero animation resources suppress the transition, matching the offline and
                    // logged-out paths.
                    overridePendingTransition(0, 0)
                }
            }
            AppAuthUserState.LOGGED_OUT -> {
                navigator()
                    .launchByKClass(OnBoardingActivity::class)
                finish()
                overridePendingTransition(0, 0)
            }
            else -> Unit
        }
    }
}
