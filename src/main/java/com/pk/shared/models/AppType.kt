package com.pk.shared.models

import com.google.gson.annotations.SerializedName as b

enum class AppType {
    /**
     * The serialized names are capitalized, while the constants are upper case.
     */
    @b("Base")
    BASE,
    @b("Fleet")
    FLEET
}
