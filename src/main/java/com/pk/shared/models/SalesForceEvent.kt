package com.pk.shared.models

import com.pk.R
import com.google.gson.annotations.SerializedName as b

/**
 * appID defaults to the sf_app_id string resource.
 */
data class SalesForceEvent(@b(value = "AppEventName")
                           val eventName: String,
                           @b(value = "AppID")
                           val appID: String = com.synevo.util.Res.string(R.string.sf_app_id))
