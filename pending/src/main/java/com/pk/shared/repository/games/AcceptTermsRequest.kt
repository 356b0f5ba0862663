package com.pk.shared.repository.games

import k4.b

/**
 * Single flag sent as the whole request body.
 */
data class AcceptTermsRequest(
    @b("Accepted") var accepted: Boolean
)
