package com.pk.shared.models

import com.google.gson.annotations.SerializedName as b

/**
 * All four fields are strings exactly as serialized under the keys named in each annotation.
 */
data class Transaction (
    @b("id")
    var id: String,

    @b("points")
    var points: String,

    @b("earnedDate")
    var earnedDate: String,

    @b("expirationDate")
    var expirationDate: String
)
