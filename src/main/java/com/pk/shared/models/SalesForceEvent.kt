/*
 * Event payload naming an app event; AppID defaults to a string resource read through Res.string
 * when not given.
 */
package com.pk.shared.models

import com.pk.R
import com.google.gson.annotations.SerializedName

data class SalesForceEvent(@SerializedName(value = "AppEventName")
                           val eventName: String,
                           @SerializedName(value = "AppID")
                           val appID: String = com.synevo.util.Res.string(R.string.sf_app_id))
