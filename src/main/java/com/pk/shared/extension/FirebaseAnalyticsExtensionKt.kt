package com.pk.shared.extension

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.pk.BuildConfig
import com.synevo.util.PapyrusExecutor
import com.pk.initializers.MelvalorInitializer
import com.sunny.shakelog.ShakeLog

fun FirebaseAnalytics.logEvent(name: String, melvalorAction: String? = null) {
    // FLAVOR_env is "prod" in this build, so isProd is always true and the debug logging below
    // never runs.
    val isProd = BuildConfig.FLAVOR_env.lowercase() == "prod"
    if (!isProd) {
        PapyrusExecutor.ui {
            val actionDetail = if (melvalorAction != null) "Melvalor: $melvalorAction" else ""
            ShakeLog.logEvent(name, actionDetail)
        }
    }

    // The plain event is sent with no parameters; the Melvalor action is tracked only when one is
    // given.
    this.logEvent(name, null)
    melvalorAction?.let { MelvalorInitializer.trackAction(it) }
}

fun FirebaseAnalytics.logEvent(
    name: String,
    melvalorAction: String? = null,
    apply: Bundle.() -> Unit
) {

    // The bundle is built before logging so the same parameters reach both the debug log and
    // Firebase.
    val bundle = Bundle().also(apply)

    val isProd = BuildConfig.FLAVOR_env.lowercase() == "prod"
    if (!isProd) PapyrusExecutor.ui {
        val sb = StringBuilder()
        sb.append(bundle.keySet().joinToString("\n") { key -> "$key : ${bundle[key]}" })
        sb.append(if (melvalorAction != null) "\nMelvalor: $melvalorAction" else "")
        ShakeLog.logEvent(name, sb.toString())
    }

    this.logEvent(name, bundle)
    melvalorAction?.let { MelvalorInitializer.trackAction(it) }
}

/**
 * A null value is passed through to setUserProperty unchanged.
 */
fun FirebaseAnalytics.logUserProperty(key: String, value: String?) {
    this.setUserProperty(key, value)

    val isProd = BuildConfig.FLAVOR_env.lowercase() == "prod"
    if (!isProd) {
        ShakeLog.logEvent("User Property", "$key: $value")
    }
}
