/*
 * Turns an incoming deep-link intent into a launch of the main screen with a tab index and an
 * optional start action, or of the sign-in splash screen when no user is logged in. onCreate only
 * runs the version check, and the routing work is done in proceed. For a logged-in user,
 * routeDeeplink looks up the intent URI's host in the deeplinks table, runs the matching lambda,
 * then finishes the whole task either way. Each lambda builds its intent with makeIntent.
 */
package com.pk.shared.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.synevo.PapyrusApp
import com.pk.feature.authentication.AppAuth
import com.pk.feature.authentication.sign_in.SplashActivity
import com.pk.feature.mainScreenWith4Tabs.MainActivity
import com.pk.feature.updateBlocking.AbstractUpdateBlockingActivity
import com.pk.shared.FAN_ZONE_TAB
import com.pk.shared.INBOX
import com.pk.shared.SWEEPSTAKES_TAB
import com.pk.shared.analytics.Analytics
import com.pk.shared.extension.observeOnce
import com.pk.shared.repository.UserRepository
import com.synevo.util.PapyrusExecutor
import kotlin.reflect.KClass

/**
 * Subclasses can add or replace entries in deeplinks after this init block, since a base class
 * init runs before a subclass init.
 */
abstract class CommonDeeplinkRouter : AbstractUpdateBlockingActivity() {

    /**
     * Maps a URI host to the lambda that starts the target screen. The lambda gets the full URI,
     * which the web-view entries forward as a string.
     */
    val deeplinks = HashMap<String, (Uri) -> Unit>()

    init {
        deeplinks[""] = {
            startActivity(makeIntent(MainActivity::class))
        }
        // "coupons" and "offers" do the same thing: both pass screen index 1 with no start action.
        deeplinks["coupons"] = {
            val intent = makeIntent(MainActivity::class)
            intent.putExtra(EXTRA_SCREEN_SELECTION, 1)
            startActivity(intent)
        }
        deeplinks["offers"] = {
            val intent = makeIntent(MainActivity::class)
            intent.putExtra(EXTRA_SCREEN_SELECTION, 1)
            startActivity(intent)
        }
        deeplinks["barcode"] = {
            val intent = makeIntent(MainActivity::class)
            intent.putExtra(EXTRA_SCREEN_SELECTION, 2)
            startActivity(intent)
        }
        deeplinks["sweepstakes"] = {
            val intent = makeIntent(MainActivity::class)
            intent.putExtra(EXTRA_SCREEN_SELECTION, 0)
            intent.putExtra(EXTRA_START_ACTION, SWEEPSTAKES_TAB)
            startActivity(intent)
        }
        deeplinks["fan_zone"] = {
            val intent = makeIntent(MainActivity::class)
            Analytics.trackFanZoneTabClicked()
            intent.putExtra(EXTRA_SCREEN_SELECTION, 0)
            intent.putExtra(EXTRA_START_ACTION, FAN_ZONE_TAB)
            startActivity(intent)
        }
        deeplinks["specials"] = {
            val intent = makeIntent(MainActivity::class)
            intent.putExtra(EXTRA_SCREEN_SELECTION, 4)
            intent.putExtra(EXTRA_START_ACTION, SPECIALS)
            startActivity(intent)
        }
        deeplinks["more"] = {
            val intent = makeIntent(MainActivity::class)
            intent.putExtra(EXTRA_SCREEN_SELECTION, 4)
            startActivity(intent)
        }
        deeplinks["settings"] = {
            val intent = makeIntent(MainActivity::class)
            intent.putExtra(EXTRA_SCREEN_SELECTION, 4)
            intent.putExtra(EXTRA_START_ACTION, SETTINGS)
            startActivity(intent)
        }
        deeplinks["scratch_game"] = {
            val intent = makeIntent(MainActivity::class)
            intent.putExtra(EXTRA_SCREEN_SELECTION, 4)
            intent.putExtra(EXTRA_START_ACTION, SCRATCH_GAME)
            startActivity(intent)
        }
        deeplinks["preferences"] = {
            val intent = makeIntent(MainActivity::class)
            intent.putExtra(EXTRA_SCREEN_SELECTION, 4)
            intent.putExtra(EXTRA_START_ACTION, PREFERENCES)
            startActivity(intent)
        }
        deeplinks["inbox"] = {
            val intent = makeIntent(MainActivity::class)
            intent.putExtra(EXTRA_SCREEN_SELECTION, 0)
            intent.putExtra(EXTRA_START_ACTION, INBOX)
            startActivity(intent)
        }
        deeplinks["mobile_ordering"] = {
            val intent = makeIntent(MainActivity::class)
            intent.putExtra(EXTRA_SCREEN_SELECTION, 0)
            intent.putExtra(EXTRA_START_ACTION, MOBILE_ORDERING)
            startActivity(intent)
        }
        // This entry and the next one put the whole URI string under the WEB_VIEW_GENERIC key, so
        // the main screen gets the page address as well as the action.
        deeplinks["cloud.kwikrewards.com"] = {
            val intent = makeIntent(MainActivity::class)
            intent.putExtra(EXTRA_SCREEN_SELECTION, 0)
            intent.putExtra(EXTRA_START_ACTION, WEB_VIEW_GENERIC)
            intent.putExtra(WEB_VIEW_GENERIC, it.toString())
            startActivity(intent)
        }

        //Salesforce cloud url
        deeplinks["mcry1pccptlrzdcrv62npp8bj6n1.pub.sfmc-content.com"] = {
            val intent = makeIntent(MainActivity::class)
            intent.putExtra(EXTRA_SCREEN_SELECTION, 0)
            intent.putExtra(EXTRA_START_ACTION, WEB_VIEW_GENERIC)
            intent.putExtra(WEB_VIEW_GENERIC, it.toString())
            startActivity(intent)
        }

        deeplinks["challenge"] = {
            val intent = makeIntent(MainActivity::class)
            intent.putExtra(EXTRA_SCREEN_SELECTION, 0)
            intent.putExtra(EXTRA_START_ACTION, CHALLENGE)
            startActivity(intent)
        }

        // "game" has the same extras as "scratch_game".
        deeplinks["game"] = {
            val intent = makeIntent(MainActivity::class)
            intent.putExtra(EXTRA_SCREEN_SELECTION, 4)
            intent.putExtra(EXTRA_START_ACTION, SCRATCH_GAME)
            startActivity(intent)
        }
    }

    private fun routeDeeplink() {
        intent.data?.also {
            // Falls back to the whole URI text when there is no host. For example, a URI with no
            // authority is matched by its full string, which usually misses every key.
            val host = "${it.host ?: it}"
            // An unknown host starts nothing, but the router still finishes below.
            if (deeplinks.containsKey(host)) {
                deeplinks[host]?.invoke(it)
            }
        }
        // Runs whether or not a route matched, so the router never stays on the back stack. It
        // also finishes any activities below it in the same task.
        finishAffinity()
    }

    /**
     * Returns an explicit intent to the given activity class, with no extras or flags.
     */
    fun makeIntent(clazz: KClass<out Activity>): Intent {
        return Intent(this, clazz.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The base class's version check runs before any routing.
        checkAppVersion()
    }

    override fun proceed() {
        // Only push-launched intents carry this extra; its value is passed to analytics as is.
        intent.getStringExtra("pushPayloadAnalytics")?.let {
            Analytics.trackLaunchFromPushMessage(it)
        }

        // The routing decision runs inside PapyrusExecutor.ui.
        PapyrusExecutor.ui {
            when (AppAuth.isLoggedIn) {
                true -> {
                    if (PapyrusApp.isNetworkConnected()) {
                        // With a connection, routing waits for the first value from the user
                        // repository, so the target screen starts after the user data has been
                        // delivered. Offline, it routes at once.
                        UserRepository.get().observeOnce { routeDeeplink() }
                    } else
                        routeDeeplink()
                }
                else -> {
                    // A logged-out user always goes to the splash screen, and the deep link is not
                    // acted on.
                    startActivity(makeIntent(SplashActivity::class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION))
                    finishAffinity()
                    // Together with FLAG_ACTIVITY_NO_ANIMATION, this turns off the transition
                    // animation.
                    overridePendingTransition(0, 0)
                }
            }
        }
    }
}
