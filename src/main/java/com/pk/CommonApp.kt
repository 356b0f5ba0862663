/*
 * Base application that stores the process-wide context, points BigBrother.app at itself, sets up
 * a shake log outside the prod flavor, starts Firebase and Papyrus, and observes the process
 * lifecycle. The companion's logout revokes the refresh token when one exists. Whether revocation
 * succeeds, fails or is skipped, it then opens onboarding in a fresh task and clears auth and user
 * data. Subclasses decide which users have a valid profile.
 */
package com.pk

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import com.google.firebase.FirebaseApp
import com.dynatrace.android.callback.a_2
import com.synevo.PapyrusApp
import com.pk.feature.authentication.AppAuth
import com.pk.feature.onboarding.OnBoardingActivity
import com.pk.initializers.AppsFlyerInitializer
import com.pk.initializers.BigBrother
import com.pk.initializers.MelvalorInitializer
import com.pk.initializers.MigrationInitializer
import com.pk.initializers.SalesForceInitializer
import com.pk.shared.AppState
import com.pk.shared.models.User
import com.pk.shared.retrofit.IdentityServer
import com.pk.shared.retrofit.apiHandling.APIHandler
import com.pk.shared.retrofit.identityServer.Revocation
import com.safedk.android.utils.Logger
import com.sunny.shakelog.ShakeLogSortDirection
import com.sunny.shakelog.b
import papyrus.core.Papyrus

abstract class CommonApp : PapyrusApp(), LifecycleObserver {

    companion object {
        /**
         * Set in onCreate. Because it is lateinit, reading it before then throws.
         */
        lateinit var context: Context

        fun logout() {
            val refreshToken = AppAuth.refreshToken
            if (refreshToken != null) {
                val revocationRequest = Revocation.Request(refreshToken)
                // Both callbacks call finalizeLogout, so a failed revocation still signs the user
                // out locally.
                IdentityServer.get().revokeToken(revocationRequest).enqueue(APIHandler {
                    onSuccess {
                        finalizeLogout()
                    }
                    onFailure {
                        finalizeLogout()
                    }
                })
            } else {
                finalizeLogout()
            }
        }

        /**
         * Onboarding starts before auth and user data are cleared. NEW_TASK lets the start come
         * from the application context, and CLEAR_TASK removes the existing activity stack.
         */
        private fun finalizeLogout() {
            BigBrother.app.apply {
                Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
                startActivity(Intent(this, OnBoardingActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            }
            AppAuth.deleteAuth()
            AppState.clearUserData()
        }
    }

    abstract fun hasValidProfile(user: User): Boolean

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(base)
    }

    override fun onCreate() {
        a_2.i(this)
        super.onCreate()
        CommonApp.context = this
        // The running instance must be an App, because any other subclass fails this cast.
        BigBrother.app = this as App
        // FLAVOR_env is "prod" in this build, so this condition is always false and the block
        // never runs.
        if (BuildConfig.FLAVOR_env.lowercase() != "prod") {
            // Locking on b's class with the null check inside means only one b is created and
            // stored in b.f.
            synchronized(b::class.java) {
                if (b.f == null) {
                    b.f = b(this)
                }
            }
            val shakeLog = b.f
            shakeLog?.e = ShakeLogSortDirection.Descending
            shakeLog!!
        }
        // Firebase's own start provider is not declared (library manifests are not merged), so it starts here.
        FirebaseApp.initializeApp(this)
        initPapyrus()

        // Registered last, once the context, BigBrother.app, Firebase and Papyrus are set up.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * Papyrus receives the initializers in this order. BigBrother, SalesForceInitializer and
     * MelvalorInitializer are passed as objects, and the other two are new instances.
     */
    private fun initPapyrus() {
        Papyrus.initialize(
            this,
            BigBrother,
            AppsFlyerInitializer(),
            SalesForceInitializer,
            MelvalorInitializer,
            MigrationInitializer(),
        )
    }
}
