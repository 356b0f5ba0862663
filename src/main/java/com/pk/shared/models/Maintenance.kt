/*
 * Holds four Gson-mapped strings: three time values kept unparsed as text, plus a message, with
 * data-class equality and copy.
 */
package com.pk.shared.models

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class Maintenance(
    @SerializedName("startDateUtc") val startDateUtc:String,
    @SerializedName("endDateUtc") val endDateUtc:String,
    @SerializedName("startDisplayDateUtc") val startDisplayDateUtc:String,
    @SerializedName("message") val message:String

) : Serializable;
