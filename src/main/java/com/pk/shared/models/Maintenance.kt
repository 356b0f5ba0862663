package com.pk.shared.models

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * All four fields are non-null Strings, so a payload missing any of them cannot be represented by
 * this class.
 */
data class Maintenance(
    @JsonKey("startDateUtc") val startDateUtc:String,
    @JsonKey("endDateUtc") val endDateUtc:String,
    @JsonKey("startDisplayDateUtc") val startDisplayDateUtc:String,
    @JsonKey("message") val message:String

) : Serializable;
