/*
 * Lists app variants, mapped from JSON values "Base" and "Fleet".
 */
package com.pk.shared.models

import com.google.gson.annotations.SerializedName

enum class AppType {
    @SerializedName("Base")
    BASE,
    @SerializedName("Fleet")
    FLEET
}
