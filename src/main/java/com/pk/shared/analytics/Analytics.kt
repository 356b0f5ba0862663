/*
 * Logs sign-up completion and two reward taps through the shared analytics instance; sign-up is
 * also reported to AppsFlyer and, for recognised methods, posted to Salesforce.
 */
package com.pk.shared.analytics

import com.pk.feature.create_profile.AppsFlyer
import com.pk.shared.extension.logEvent
import com.pk.shared.models.SalesForceEvent
import com.pk.shared.retrofit.RetrofitSetupInitializer
import com.pk.shared.retrofit.apiHandling.SilentHandler
import com.pk.ui.CommonAnalytics

object Analytics: CommonAnalytics() {
    fun trackRegisterComplete(method: String) {
        instance.logEvent("signUp_complete", "Fleet App - Authenticated Registration")
        AppsFlyer.trackCompleteRegistration(method)
        // The match is case-sensitive. Any other method string yields null, so no Salesforce event
        // is posted, though the two calls above still run.
        val event = when (method) {
            "login" -> "login"
            "new" -> "registration_new"
            "Existing" -> "registration_existing"
            else -> null
        }
        if (event != null) {
            // Sent with Retrofit's enqueue, so this method returns before the request completes.
            RetrofitSetupInitializer.common().postSalesforceEvent(SalesForceEvent(event)).enqueue(SilentHandler())
        }
    }

    fun trackRewardCredits() {
        instance.logEvent("rewardDetails_ShowerDrink_click")
    }

    fun trackRewardDetail() {
        instance.logEvent( "rewardDetails_click")
    }
}
