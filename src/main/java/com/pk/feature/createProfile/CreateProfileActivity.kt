/*
 * Extends the shared create-profile flow so that, after the base registration tracking, a
 * registration-complete analytics event labelled "new" is also sent.
 */
package com.pk.feature.createProfile

import com.pk.feature.create_profile.CommonCreateProfileActivity
import com.pk.shared.analytics.Analytics
import com.pk.shared.models.RegisterModelRequest

class CreateProfileActivity : CommonCreateProfileActivity() {

    override fun trackEventUserRegistered(registerRequest: RegisterModelRequest) {
        super.trackEventUserRegistered(registerRequest)
        Analytics.trackRegisterComplete("new")
    }
}
