/*
 * Parcelable set of feature switches read by Gson; the mobile gift card switch is false unless
 * set.
 */
package com.pk.shared.models

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
@StabilityInferred(parameters = 0)
data class FeatureFlags(
    @SerializedName("mobileGiftCardIsEnabled")
    var mobileGiftCardIsEnabled: Boolean = false
) : Parcelable
