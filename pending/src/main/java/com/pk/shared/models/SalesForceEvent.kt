package com.pk.shared.models

import com.pk.R
import k4.b

/**
 * appID defaults to the sf_app_id string resource.
 */
data class SalesForceEvent(@b(value = "AppEventName")
                           val eventName: String,
                           @b(value = "AppID")
                           val appID: String = coil.network.b.z0(R.string.sf_app_id))
