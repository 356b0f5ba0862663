package com.pk.shared.models

import k4.b

enum class AppType {
    /**
     * The serialized names are capitalized, while the constants are upper case.
     */
    @b("Base")
    BASE,
    @b("Fleet")
    FLEET
}
