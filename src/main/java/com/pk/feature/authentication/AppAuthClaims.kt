/*
 * Holds the name and email parsed from the access token payload.
 */
package com.pk.feature.authentication

import androidx.annotation.Keep

@Keep
data class AppAuthClaims(
    var name: String,
    var email: String,
)
