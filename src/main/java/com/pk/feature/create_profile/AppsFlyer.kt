/*
 * Wraps the AppsFlyer SDK singleton. It sets the customer user ID and logs in-app events against
 * the app context from BigBrother.app, with helpers for registration and login.
 */
package com.pk.feature.create_profile

import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib
import com.pk.initializers.BigBrother

import java.util.HashMap

object AppsFlyer {

    fun setCustomerUserId(customerUserId: String?) {
        AppsFlyerLib.getInstance().setCustomerUserId(customerUserId)
    }

    fun track(event: String, params: HashMap<String, Any>?) {
        AppsFlyerLib.getInstance().logEvent(BigBrother.app, event, params)
    }

    fun trackCompleteRegistration(registrationLabel: String?) {
        val params = HashMap<String, Any>()

        // The registration method parameter is added only when a label is given, so a null label
        // sends the event with an empty map.
        registrationLabel?.let {
            params[AFInAppEventParameterName.REGISTRATION_METHOD] = registrationLabel
        }

        track(AFInAppEventType.COMPLETE_REGISTRATION, params)
    }

    fun trackLogIn() {
        track(event = AFInAppEventType.LOGIN, params = null)
    }
}
