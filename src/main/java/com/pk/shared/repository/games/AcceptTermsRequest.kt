package com.pk.shared.repository.games

import com.google.gson.annotations.SerializedName as b

/**
 * Single flag sent as the whole request body.
 */
data class AcceptTermsRequest(
    @b("Accepted") var accepted: Boolean
)
